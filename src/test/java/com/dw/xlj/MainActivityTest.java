/*
 * Checks the main screen against a local Backend that each test starts fresh and stops afterwards.
 * Tests edit its data rows before launch to steer the version check, the review mode and the popup
 * list. Each test launches MainActivity, waits until a tab fragment is shown, then reads stored
 * preferences, dialogs, toasts, the shown fragment and started intents. Login state comes from a
 * token written with SpUtils before launch, either one the backend issued or an expired value.
 * Tabs are switched by clicking radio buttons or by posting ChangeTabMainEvent on the default
 * EventBus.
 */
package com.dw.xlj;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dw.xlj.app.App;
import com.dw.xlj.backend.Backend;
import com.dw.xlj.dailog.ActivityFragmentDialog;
import com.dw.xlj.even.ChangeTabMainEvent;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.ui.activity.MainActivity;
import com.dw.xlj.ui.find.FindFragment;
import com.dw.xlj.ui.fragment.CheckPhoneFragment;
import com.dw.xlj.ui.fragment.MineFragment;
import com.dw.xlj.ui.fragment.NewHomeFragment;
import com.dw.xlj.ui.fragment.info.RepayFragment;
import com.dw.xlj.ui.fragment.order.OrderFragment;
import com.dw.xlj.ui.home.fragment.HomeFragment;
import com.dw.xlj.utils.SharedPreferencesUtils;
import com.dw.xlj.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        // Screens.settle runs while the backend is still up; the null check covers the test that
        // stops the backend itself.
        Screens.settle();
        if (backend != null) backend.stop();
    }

    private MainActivity launch() {
        MainActivity main = Screens.start(MainActivity.class, null);
        // Either a shown tab fragment or a finishing activity ends the wait, so a launch that
        // closes the screen does not hang the full 10000.
        assertTrue("home tab checked after the version check", Screens.idleUntil(10000, () -> Screens.shown(main) != null || main.isFinishing()));
        return main;
    }

    private void login() {
        // Stores a real token from the backend, so later requests pass as a logged-in user.
        SpUtils.putString("token", backend.login("13800000001", "abc12345"));
    }

    private String pref(String key) {
        // The default is an empty string, so a key the activity never stored reads as "" rather
        // than null.
        return (String) SharedPreferencesUtils.getParam(app, key, "");
    }

    /**
     * Clicks the radio button, lets 500 pass with a condition that never holds, then returns the
     * class of the fragment shown; it throws if no fragment is shown.
     */
    private Class<?> tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        Screens.idleUntil(500, () -> false);
        return Screens.shown(main).getClass();
    }

    @Test
    public void newerVersionStoresTheRowAndShowsTheUpdateDialog() {
        // Raises the first app row above the "1.0.0" it otherwise reports (see the same-version
        // test), so the activity sees a newer release.
        backend.data.apps.get(0).put("newReleasedVersion", "9.9.9");
        MainActivity main = launch();
        assertEquals("xlj", pref("appMarket"));
        assertEquals("9.9.9", pref("newReleasedVersion"));
        assertEquals("0", pref("isExamining"));
        assertEquals("0", pref("isExamine"));
        assertTrue(Screens.idleUntil(10000, () -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // An ordinary update dialog can be cancelled; the forced-update test expects the opposite
        // once isForceUpdate is "1".
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals(NewHomeFragment.class, Screens.shown(main).getClass());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        backend.data.apps.get(0).put("newReleasedVersion", "9.9.9");
        backend.data.apps.get(0).put("isForceUpdate", "1");
        launch();
        assertTrue(Screens.idleUntil(10000, () -> ShadowDialog.getLatestDialog() != null));
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    @Test
    public void sameVersionShowsNoDialog() {
        launch();
        Screens.idleUntil(500, () -> false);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("1.0.0", pref("newReleasedVersion"));
    }

    @Test
    public void reviewBuildRenamesOrderTabHidesFindAndUsesReviewScreens() {
        // With isExamining set to "1", the stored isExamine becomes "1", and the screen swaps in
        // HomeFragment and OrderFragment for NewHomeFragment and RepayFragment.
        backend.data.apps.get(0).put("isExamining", "1");
        login();
        MainActivity main = launch();
        assertEquals("1", pref("isExamine"));
        assertEquals("订单", ((RadioButton) main.findViewById(R.id.rb_order)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.rb_find).getVisibility());
        assertEquals(HomeFragment.class, Screens.shown(main).getClass());
        assertEquals(OrderFragment.class, tab(main, R.id.rb_order));
    }

    @Test
    public void popupListShowsTheActivityDialog() {
        // Enabling the first popup row makes the list non-empty, which leads to the activity
        // dialog tagged ActivityFragmentDialog.TAG.
        backend.data.popups.get(0).enabled = true;
        MainActivity main = launch();
        assertTrue(Screens.idleUntil(10000, () -> main.getSupportFragmentManager().findFragmentByTag(ActivityFragmentDialog.TAG) != null));
    }

    @Test
    public void failedVersionRequestToastsAndStillOpensHome() {
        // Stopping the backend before launch makes the version request fail. Clearing the field
        // keeps the teardown from stopping it a second time.
        backend.stop();
        backend = null;
        MainActivity main = Screens.start(MainActivity.class, null);
        assertTrue(Screens.idleUntil(10000, () -> ShadowToast.getLatestToast() != null));
        assertTrue(Screens.idleUntil(10000, () -> Screens.shown(main) instanceof NewHomeFragment));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ActivityFragmentDialog.TAG));
    }

    @Test
    public void refusedRequestReportsTheServerMessage() {
        // A token the backend does not accept: the order tab still opens RepayFragment, and the
        // refusal surfaces only as a toast with the server's message.
        SpUtils.putString("token", "expired");
        MainActivity main = launch();
        assertEquals(RepayFragment.class, tab(main, R.id.rb_order));
        assertTrue(Screens.idleUntil(10000, () -> ShadowToast.showedToast("请先登录")));
    }

    @Test
    public void loggedOutTabOpensCheckPhoneAndStaysHome() {
        MainActivity main = launch();
        shadowOf(app).clearNextStartedActivities();
        // While logged out, the my tab leaves NewHomeFragment shown, rechecks the home button and
        // starts a container screen instead.
        assertEquals(NewHomeFragment.class, tab(main, R.id.rb_my));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        Intent next = Screens.nextStarted(500);
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CheckPhoneFragment", next.getStringExtra("page_name"));
        // Starting the container with the captured intent checks that its page_name extra resolves
        // to CheckPhoneFragment under the app name title.
        ContainerActivity container = Screens.start(ContainerActivity.class, next);
        assertTrue(container.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CheckPhoneFragment);
        assertEquals(main.getString(R.string.app_name), ((TextView) container.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void loggedInTabsEventsAndLogout() {
        login();
        MainActivity main = launch();
        assertEquals(NewHomeFragment.class, Screens.shown(main).getClass());
        assertEquals(RepayFragment.class, tab(main, R.id.rb_order));
        assertEquals(FindFragment.class, tab(main, R.id.rb_find));
        assertEquals(MineFragment.class, tab(main, R.id.rb_my));

        // The assertions fix the index mapping: 3 shows the home fragment, 2 the repay fragment
        // and 1 the mine fragment.
        EventBus.getDefault().post(new ChangeTabMainEvent(3));
        assertTrue(Screens.idleUntil(500, () -> Screens.shown(main) instanceof NewHomeFragment));
        EventBus.getDefault().post(new ChangeTabMainEvent(2));
        assertTrue(Screens.idleUntil(500, () -> Screens.shown(main) instanceof RepayFragment));
        EventBus.getDefault().post(new ChangeTabMainEvent(1));
        assertTrue(Screens.idleUntil(500, () -> Screens.shown(main) instanceof MineFragment));

        // Logging out through the application object sends the main screen back to the home tab,
        // with its radio button checked.
        App.mApp.logOut();
        assertTrue(Screens.idleUntil(500, () -> Screens.shown(main) instanceof NewHomeFragment));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = launch();
        // The first back press only shows a toast; the second comes with no time advanced between
        // them, so it falls inside the exit window and finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
