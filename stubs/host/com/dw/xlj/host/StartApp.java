// Stand-in for the Android host: starts the backend replacement, launches the launcher activity under Robolectric, follows each activity it starts and saves a PNG of each screen.
package com.dw.xlj.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dw.xlj.backend.Backend;
import com.dw.xlj.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(app, SplashActivity.class);
            // At most five screens are followed, and settle gives each one at most 60 rounds with
            // a 50 ms sleep, about three seconds, before this stops, where a device would keep
            // running.
            for (int screen = 0; intent != null && screen < 5; screen++) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                System.out.println("started " + cls.getSimpleName());
                intent = settle(activity, app);
                save(activity, screen + "-" + cls.getSimpleName());
                if (intent == null && activity.findViewById(com.dw.xlj.R.id.btn_start) != null) {
                    intent = userLeavesGuide(activity, app);
                }
            }
        } finally {
            backend.stop();
        }
    }

    /** Runs the main looper for a while, granting asked permissions as a user tapping Allow. */
    private static Intent settle(Activity activity, Application app) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && !allGranted(app, request.requestedPermissions)) {
                System.out.println("user allows " + Arrays.toString(request.requestedPermissions));
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // Left all zero, the value of PackageManager.PERMISSION_GRANTED, so the activity
                // always hears that every permission was allowed, where a real device can also
                // report a refusal.
                int[] results = new int[request.requestedPermissions.length];
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() == null) next = null; // the system's permission screen
        }
        return next;
    }

    private static boolean allGranted(Application app, String[] permissions) {
        for (String p : permissions) {
            if (app.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** The guide waits for its user: swipe to the last page and tap the start button. */
    private static Intent userLeavesGuide(Activity activity, Application app) throws Exception {
        ViewPager pager = activity.findViewById(com.dw.xlj.R.id.view_pager);
        System.out.println("user swipes to the last page");
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        pager.beginFakeDrag(); // the finger rests on the last page: the guide shows its start button
        shadowOf(Looper.getMainLooper()).idle();
        save(activity, "1-GuideActivity-last");
        System.out.println("user taps start");
        activity.findViewById(com.dw.xlj.R.id.btn_start).performClick();
        return settle(activity, app);
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            // Used only when nothing has laid the window out yet, where on a device the system
            // does this: 720 by 1280 pixels is the configured w360dp-h640dp screen at xhdpi's
            // scale of two.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screens/" + name + ".png");
    }
}
