/*
 * Platform NumberPicker that recolors its text entry: each addView overload adds the child as
 * usual and then, if it is an EditText, sets its text color to #333333.
 */
package com.dw.xlj.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class NumberPicker extends android.widget.NumberPicker {
    /**
     * Only the attribute-set constructor exists, so the view is meant to be built from a layout
     * and has no one-argument form.
     */
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        updateView(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }

    /**
     * Updates a single View.
     *
     * @param view the view to be updated.
     */
    private void updateView(View view) {
        if (view instanceof EditText) {
            ((EditText) view).setTextColor(Color.parseColor("#333333"));
        }
    }
}
