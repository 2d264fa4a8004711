/*
 * Adapter over Animation.AnimationListener: start and repeat do nothing, and end is forwarded to
 * the one abstract method that subclasses write.
 */
package com.dw.xlj.widgets;

import android.view.animation.Animation;

/**
 * Animation listener that only asks for the end of the animation.
 */
public abstract class AnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Passes along the same animation object that just ended.
        onAnimationEnded(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public abstract void onAnimationEnded(Animation animation);
}
