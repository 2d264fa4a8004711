/*
 * Turns two-finger touches into rotation steps. A pointer going down or up stores the slope
 * between pointers 0 and 1 as a baseline. Each move reports the angle change from that baseline to
 * the listener, with the two pointers' midpoint, and then makes the new slope the baseline.
 */
package com.bm.library;

import android.view.MotionEvent;

public class RotateGestureDetector {
    private float previousSlope;
    private float currentSlope;
    private float firstX;
    private float firstY;
    private float secondX;
    private float secondY;

    private OnRotateListener listener;

    private static final int MAX_ANGLE = 120;

    public RotateGestureDetector(OnRotateListener listener) {
        this.listener = listener;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                // On POINTER_UP the count still includes the lifting finger, so the baseline
                // resets only when going from one finger to two or from two to one, not from three
                // to two.
                if (event.getPointerCount() == 2) {
                    previousSlope = calculateSlope(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    currentSlope = calculateSlope(event);
                    // atan keeps each angle within -90 to 90 degrees. For example, slope 1 (45)
                    // moving to -1 (-45) gives -90, which is reported, while 89 moving to -89
                    // gives -178, which is skipped.
                    double angle = Math.toDegrees(Math.atan(currentSlope)) - Math.toDegrees(Math.atan(previousSlope));

                    // Larger jumps are ignored, they come from the slope flipping sign
                    if (Math.abs(angle) <= MAX_ANGLE){
                        listener.onRotate((float) angle,(secondX+firstX)/2, (secondY+firstY)/2);
                    }
                    // The baseline moves on even when the step was skipped, so the next move is
                    // measured from the new slope.
                    previousSlope = currentSlope;
                }
                break;
            default:
                break;
        }
    }

    // Slope of the line through the first two pointers; also remembers their positions
    private float calculateSlope(MotionEvent event) {
        firstX = event.getX(0);
        firstY = event.getY(0);
        secondX = event.getX(1);
        secondY = event.getY(1);
        return (secondY - firstY) / (secondX - firstX);
    }
}
