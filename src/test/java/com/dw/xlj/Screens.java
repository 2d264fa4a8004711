package com.dw.xlj;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper while background work (the splash wait, HTTP calls) completes. */
final class Screens {
    private Screens() {
    }

    /** Idles the main looper for up to ms, until the condition holds. */
    static boolean idleUntil(long ms, java.util.function.BooleanSupplier done) {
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

    /** Lets replies still on their way land in the test that asked for them, not in the next one. */
    static void settle() {
        idleUntil(500, () -> false);
    }

    /** The next activity the app started, skipping the system's permission screen. */
    static Intent nextStarted(long ms) {
        Intent[] next = new Intent[1];
        idleUntil(ms, () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /** The fragment now shown in the activity's container (the others are hidden). */
    static Fragment shown(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && !f.isHidden()) return f;
        }
        return null;
    }
}
