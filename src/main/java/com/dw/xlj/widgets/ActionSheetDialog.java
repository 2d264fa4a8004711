/*
 * Builds a bottom sheet entirely in code: a rounded white card of choice rows separated by thin
 * lines, with a separate rounded cancel row below it. build() must run before any addItem, because
 * it creates the layout that the rows go into. Rows are then added in order, and each one reports
 * its zero-based index. Tapping any row or cancel dismisses the dialog.
 */
package com.dw.xlj.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.utils.Utils;

/**
 * Sheet of choices at the screen bottom with a cancel row under them; a choice closes the sheet.
 */
public class ActionSheetDialog extends Dialog {
    /**
     * Null until build() runs; calling addItem on an unbuilt dialog throws NullPointerException.
     */
    private LinearLayout itemLayout;

    public ActionSheetDialog(Context context) {
        super(context);
    }

    public ActionSheetDialog build() {
        Context context = getContext();
        // 10dp serves both as the outer padding and as the gap above the cancel row.
        int padding = Utils.dip2px(context, 10);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setBackground(card());
        // A 1x1 gray drawable serves as the divider; SHOW_DIVIDER_MIDDLE draws it only between
        // rows, so none appears above the first row or below the last.
        GradientDrawable line = new GradientDrawable();
        line.setColor(0xFFE5E5E5);
        line.setSize(1, 1);
        itemLayout.setDividerDrawable(line);
        itemLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        root.addView(itemLayout);

        TextView cancel = createItem("取消", 0xFF333333);
        // Gets its own card so cancel shows as a separate rounded block.
        cancel.setBackground(card());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 50));
        params.topMargin = padding;
        root.addView(cancel, params);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Must come before setContentView, because a window feature request fails once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        // A transparent window lets the rounded cards and the gap between them show in place of
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Full screen width, with the height fitting the rows.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog addItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The index is taken before the view is added: the first item gets 0, the second 1, and so
        // on. The cancel row is not in itemLayout, so it never shifts these numbers.
        final int position = itemLayout.getChildCount();
        TextView item = createItem(text, color.color);
        itemLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getContext(), 50)));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the sheet closes even when listener is null or throws.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        return this;
    }

    private TextView createItem(String text, int color) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(color);
        // The size is in sp, the default unit of setTextSize(float).
        item.setTextSize(17);
        item.setGravity(Gravity.CENTER);
        return item;
    }

    /**
     * Makes a fresh drawable on each call because the item card and the cancel row each need their
     * own; views that share one Drawable also share its state.
     */
    private GradientDrawable card() {
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(Utils.dip2px(getContext(), 8));
        return card;
    }

    public enum SheetItemColor {
        /**
         * Blue is the only color; addItem reads its color field directly, which Java allows inside
         * the outer class.
         */
        Blue(0xFF2D7BF4);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * position is the row's zero-based index in the order the rows were added.
         */
        void onItemClick(int position);
    }
}
