/*
 * Drives the launch flow under Robolectric. A splash screen is built from a launcher intent, its
 * permission request is answered as Allow or Deny through the shadow activity, and the tests check
 * which screen starts next and which alert dialog appears. Granting leads to the guide on a first
 * run, and to the main screen once the FirstLogin preference holds -1. Denial shows an alert whose
 * text and right button depend on whether a rationale may be shown. The guide tests check that its
 * start button, or a forward drag off the last of its three pages, stores -1 and opens the main
 * screen.
 */
package com.dw.xlj;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dw.xlj.ui.activity.GuideActivity;
import com.dw.xlj.ui.activity.MainActivity;
import com.dw.xlj.ui.activity.SplashActivity;
import com.dw.xlj.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The Robolectric application serves as the context for launch intents and as the shadow that
     * records granted permissions and started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SplashActivity launch() {
        // The intent matches a home-screen launch; setup() drives the activity through create,
        // start and resume, so its permission request has already been made on return.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Answers the permission request as a user tapping Allow, or Deny. */
    private void answer(SplashActivity splash, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so the Allow path sends
        // all-granted results without filling the array.
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            // Granting on the shadow application as well means later permission checks also see
            // the permissions as held, not just this one callback.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Only works for explicit intents; an intent with no component would throw here.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void grantedOpensGuideOnFirstRunAndMainOnTheNext() {
        SplashActivity splash = launch();
        answer(splash, true);
        assertEquals(GuideActivity.class.getName(), target(Screens.nextStarted(10000)));
        assertTrue(splash.isFinishing());

        // The guide test shows that -1 is what the guide stores, so writing it here makes the next
        // launch behave as a returning user. No answer call follows, because the grants from the
        // first run are still in place.
        SpUtils.putInt("FirstLogin", -1);
        SplashActivity again = launch();
        assertEquals(MainActivity.class.getName(), target(Screens.nextStarted(10000)));
        assertTrue(again.isFinishing());
    }

    private DialogFragment alert(SplashActivity splash) {
        // DialogFragment.show commits its transaction asynchronously, so the tag lookup is polled
        // for up to 1000 before the fragment is read.
        Screens.idleUntil(1000, () -> splash.getSupportFragmentManager().findFragmentByTag("AlertFragmentDialog") != null);
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AlertFragmentDialog");
    }

    @Test
    public void deniedAsksAgainOrExits() {
        SplashActivity splash = launch();
        // Marking each requested permission as needing a rationale makes this denial look
        // recoverable, unlike the later test that leaves the flag false.
        for (String p : shadowOf(splash).getLastRequestedPermission().requestedPermissions) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }
        answer(splash, false);
        DialogFragment dialog = alert(splash);
        TextView content = dialog.getDialog().findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("请授予所需权限"));

        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        dialog.getDialog().findViewById(R.id.tv_right).performClick();
        // Identity comparison: a different PermissionsRequest object proves the right button
        // issued a fresh request rather than leaving the old one.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission()); // asked again
        answer(splash, false);
        // After the second denial, the left button on the new alert finishes the splash.
        alert(splash).getDialog().findViewById(R.id.tv_left).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedForeverAuthorizeOpensTheAppSettings() {
        SplashActivity splash = launch();
        // With no rationale flag set, the denial is treated as permanent and the alert shows the
        // other message.
        answer(splash, false);
        DialogFragment dialog = alert(splash);
        TextView content = dialog.getDialog().findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("缺少必要权限"));
        // Cleared so that the next started activity read below is the settings intent, not one
        // started earlier.
        shadowOf(app).clearNextStartedActivities();
        dialog.getDialog().findViewById(R.id.tv_right).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI names this app's own package, so settings open on its detail page.
        assertEquals("package:com.dw.xlj", settings.getDataString());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void guideStartButtonStoresFirstLoginAndOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // Three pages, so index 2 used by the swipe test is the last one.
        assertEquals(3, pager.getAdapter().getCount());
        guide.findViewById(R.id.btn_start).performClick();
        assertEquals(-1, SpUtils.getInt("FirstLogin", 1));
        assertEquals(MainActivity.class.getName(), target(Screens.nextStarted(1000)));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideSwipePastTheLastPageOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        pager.beginFakeDrag();
        // A negative offset drags toward the next page; a 10-pixel drag from page 0 does not leave
        // the guide.
        pager.fakeDragBy(-10);
        pager.endFakeDrag();
        // The condition never holds, so this call only lets the set time pass before checking that
        // nothing was started.
        Screens.idleUntil(200, () -> false);
        assertEquals(null, shadowOf(app).getNextStartedActivity()); // the first page does not leave

        // Jumps straight to the last page without animation, so the same small forward drag now
        // goes past the end.
        pager.setCurrentItem(2, false);
        pager.beginFakeDrag();
        pager.fakeDragBy(-10);
        pager.endFakeDrag();
        assertEquals(-1, SpUtils.getInt("FirstLogin", 1));
        assertEquals(MainActivity.class.getName(), target(Screens.nextStarted(1000)));
    }
}
