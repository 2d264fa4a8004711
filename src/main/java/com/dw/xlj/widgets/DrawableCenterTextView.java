/*
 * TextView that centers its text together with its left drawable by shifting the canvas before the
 * normal drawing.
 */
package com.dw.xlj.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * TextView that draws its left drawable and its text together in the middle of the view.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Start gravity keeps the text and drawable packed to the left, so the shift in onDraw
        // alone decides the centering.
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        // Adds the text width to the left drawable and its padding: 100px of text, a 24px icon and
        // 8px of padding give 132.
        float contentWidth = getPaint().measureText(getText().toString())
                + (left == null ? 0 : left.getIntrinsicWidth() + getCompoundDrawablePadding());
        // Shifts by half the free space: a 300px inner width minus 132 gives 84px. max(0, ...)
        // prevents a negative shift when the content is wider than the view.
        canvas.translate(Math.max(0, (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2), 0);
        super.onDraw(canvas);
    }
}
