// Stand-in for the PhotoView library (not served by any registry): an ImageView that zooms and turns with two fingers when enabled and animates from and to another view's image place (Info).
package com.bm.library;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView implements OnRotateListener {
    private final RotateGestureDetector rotator = new RotateGestureDetector(this);
    private final ScaleGestureDetector scaler;
    private boolean enabled;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(4f, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    /** Stops the gestures and undoes their zoom and turn. */
    public void disenable() {
        enabled = false;
        animate().cancel();
        setScaleX(1);
        setScaleY(1);
        setRotation(0);
        setTranslationX(0);
        setTranslationY(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enabled) {
            scaler.onTouchEvent(event);
            // Turning follows enable() here, while the library's PhotoView turns only after
            // enableRotate(), which this stub lacks, and also zooms on a double tap, which this
            // stub does not.
            rotator.onTouchEvent(event);
            if (event.getPointerCount() > 1) {
                // A two-finger gesture is no tap.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onRotate(float degrees, float focusX, float focusY) {
        setRotation(getRotation() + degrees);
    }

    public Info getInfo() {
        int[] loc = new int[2];
        getLocationInWindow(loc);
        RectF view = new RectF(loc[0], loc[1], loc[0] + getWidth(), loc[1] + getHeight());
        RectF image = imageRect();
        RectF match = new RectF(image);
        match.offset(loc[0], loc[1]);
        return new Info(match, image, match, view, new PointF(view.centerX(), view.centerY()),
                getScaleX(), getRotation(), getScaleType());
    }

    /** Starts drawn over the image place of {@code info} and grows to its own. */
    public void animaFrom(final Info info) {
        if (getWidth() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    animaFrom(info);
                }
            });
            return;
        }
        float[] t = transformTo(info);
        setScaleX(t[0]);
        setScaleY(t[1]);
        setTranslationX(t[2]);
        setTranslationY(t[3]);
        setRotation(info.rotation);
        animate().scaleX(1).scaleY(1).translationX(0).translationY(0).rotation(0).setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        setPivotX(getWidth() / 2f);
                        setPivotY(getHeight() / 2f);
                    }
                });
    }

    /** Shrinks onto the image place of {@code info}, then runs {@code end}. */
    public void animaTo(Info info, Runnable end) {
        float[] t = transformTo(info);
        animate().scaleX(t[0]).scaleY(t[1]).translationX(t[2]).translationY(t[3]).rotation(info.rotation)
                .setDuration(300).withEndAction(end);
    }

    /** Scale x, y and translation x, y (pivot at the top left) that lay this view's image over that of {@code info}. */
    private float[] transformTo(Info info) {
        int[] loc = new int[2];
        getLocationInWindow(loc);
        RectF own = imageRect();
        setPivotX(0);
        setPivotY(0);
        float sx = own.width() > 0 ? info.matchRect.width() / own.width() : 1;
        float sy = own.height() > 0 ? info.matchRect.height() / own.height() : 1;
        return new float[]{sx, sy, info.matchRect.left - loc[0] - own.left * sx, info.matchRect.top - loc[1] - own.top * sy};
    }

    /** The drawn image's rect within this view, cut to the view. */
    private RectF imageRect() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        if (getDrawable() != null && !getDrawable().getBounds().isEmpty()) {
            RectF image = new RectF(getDrawable().getBounds());
            getImageMatrix().mapRect(image);
            image.offset(getPaddingLeft(), getPaddingTop());
            if (image.intersect(rect)) {
                return image;
            }
        }
        return rect;
    }
}
