/*
 * Helps tests drive activities on Robolectric's main looper while real background work finishes on
 * other threads. build and start record each controller in a static list that settle empties, so
 * that list spans every test in the JVM and settle must run after each test.
 */
package com.dw.xlj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper while background work (the splash wait, HTTP calls) completes. */
final class Screens {
    /**
     * Static, so it outlives a test instance; only settle clears it.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private Screens() {
    }

    /** Creates, starts and resumes the activity as Android would; settle() destroys it. */
    static <T extends Activity> ActivityController<T> build(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller;
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return build(cls, intent).get();
    }

    /** Idles the main looper for up to ms, until the condition holds. */
    static boolean idleUntil(long ms, java.util.function.BooleanSupplier done) {
        // Wall-clock time rather than looper time, so background threads get real time; each pass
        // sleeps 20 ms. The do-while checks at least once, even when ms is 0.
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /**
     * Ends a test's screens: lets replies on their way land for 500 ms, then destroys every activity that the test
     * started, newest first, so that none of its screens stays on the app-wide EventBus and requests in a later test.
     */
    static void settle() {
        idleUntil(500, () -> false);
        // close() runs each remaining lifecycle step through to destroy.
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).close();
        started.clear();
    }

    /** The next activity the app started, skipping the system's permission screen. */
    static Intent nextStarted(long ms) {
        Intent[] next = new Intent[1];
        idleUntil(ms, () -> {
            // Each call removes an intent from the queue, so skipped intents with no component are
            // used up as well; the result is null if none came in time.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /** The fragment now shown in the activity's container (the others are hidden). */
    static Fragment shown(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first unhidden fragment in the container; null before any is added.
            if (f.getId() == R.id.container && !f.isHidden()) return f;
        }
        return null;
    }
}
