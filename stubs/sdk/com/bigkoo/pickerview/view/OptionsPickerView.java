// Stand-in for the picker-view library (not served by any registry): a bottom dialog with up to three linked NumberPicker columns (items shown by toString()).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        final TextView cancel = button(context, "取消", bar);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        final TextView confirm = button(context, "确定", bar);
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        NumberPicker.OnValueChangeListener linked = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                relink(picker == columns[0] ? 1 : 2);
            }
        };
        for (int i = 0; i < 3; i++) {
            columns[i] = new NumberPicker(context);
            columns[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            columns[i].setOnValueChangedListener(linked);
            row.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == confirm && listener != null) {
                    listener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(), columns[2].getValue(), v);
                }
                dismiss();
            }
        };
        cancel.setOnClickListener(click);
        confirm.setOnClickListener(click);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        setPicker(null, null, null);
    }

    private static TextView button(Context context, String text, LinearLayout bar) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xFF1E88E5);
        view.setPadding(40, 30, 40, 30);
        bar.addView(view);
        return view;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        relink(0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        // Applied at once and not kept: NumberPicker.setValue clamps to each column's current
        // range, so if this is called before setPicker, when every column holds only index 0, the
        // choice is lost; the library stores the positions and reapplies them in setPicker.
        int[] values = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            columns[i].setValue(values[i]);
            relink(i + 1);
        }
    }

    /** Refills the columns from index {@code from} on, following the values of the columns before it. */
    private void relink(int from) {
        for (int i = from; i < 3; i++) {
            List<?> items = null;
            if (i == 0) {
                items = options1;
            } else if (i == 1 && options2 != null && columns[0].getValue() < options2.size()) {
                items = options2.get(columns[0].getValue());
            } else if (i == 2 && options3 != null && columns[0].getValue() < options3.size()
                    && columns[1].getValue() < options3.get(columns[0].getValue()).size()) {
                items = options3.get(columns[0].getValue()).get(columns[1].getValue());
            }
            NumberPicker column = columns[i];
            column.setDisplayedValues(null);
            column.setMinValue(0);
            column.setMaxValue(items == null || items.isEmpty() ? 0 : items.size() - 1);
            if (items != null && !items.isEmpty()) {
                String[] names = new String[items.size()];
                for (int j = 0; j < names.length; j++) {
                    // This always uses toString(), while the library first uses
                    // getPickerViewText() on items that implement its IPickerViewData.
                    names[j] = String.valueOf(items.get(j));
                }
                column.setDisplayedValues(names);
            }
            column.setVisibility(items == null || items.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    public void setOnDismissListener(final OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onDismissListener.onDismiss(OptionsPickerView.this);
            }
        });
    }

    public void show() {
        dialog.show();
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
