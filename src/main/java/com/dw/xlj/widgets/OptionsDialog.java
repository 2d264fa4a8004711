/*
 * Wraps a one-, two- or three-level options picker: the setters store the option lists and the
 * initial selection, and show builds a fresh picker from them each time. The number of selected
 * positions, not which lists were set, decides how many levels reach the picker. dismiss and the
 * picker's own dismiss listener both clear the held picker, so isShowing then reports false and
 * the next show starts anew.
 */
package com.dw.xlj.widgets;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class OptionsDialog<T> {

    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private int[] selectedPositions;

    private OptionsPickerView picker;
    private Context context;

    public OptionsDialog(Context context) {
        this.context = context;
    }

    public OptionsDialog setOptions(List<T> options) {
        setOptionsThreeLevels(options, null, null);
        return this;
    }

    /**
     * The one- and two-level setters pass null for the deeper lists, clearing any set earlier.
     */
    public OptionsDialog setOptionsTwoLevels(List<T> options1, List<List<T>> option2) {
        setOptionsThreeLevels(options1, option2, null);
        return this;
    }

    public OptionsDialog setOptionsThreeLevels(List<T> options1, List<List<T>> option2, List<List<List<T>>> option3) {
        this.options1 = options1;
        this.options2 = option2;
        this.options3 = option3;
        return this;
    }

    public OptionsDialog setSelectedPosition(int... selectedPositions) {
        this.selectedPositions = selectedPositions;
        return this;
    }

    public OptionsDialog show(OnOptionsSelectListener optionsSelectListener) {
        if (picker != null) {
            // Any picker still held is dismissed first, so each dialog object has at most one
            // open.
            dismiss();
        }
        picker = new OptionsPickerBuilder(context, optionsSelectListener).build();
        if (selectedPositions != null) {
            // With no selected positions, or more than three, setPicker is never called; for
            // example setOptions(list) without setSelectedPosition gives the picker no lists.
            if (selectedPositions.length == 1) {
                picker.setPicker(options1);
                picker.setSelectOptions(selectedPositions[0]);
            } else if (selectedPositions.length == 2) {
                picker.setPicker(options1, options2);
                picker.setSelectOptions(selectedPositions[0], selectedPositions[1]);
            } else if (selectedPositions.length == 3) {
                picker.setPicker(options1, options2, options3);
                picker.setSelectOptions(selectedPositions[0], selectedPositions[1], selectedPositions[2]);
            }
        }
        // Clears the held picker when the picker closes itself, so isShowing and the next show do
        // not see a stale one.
        picker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                dismiss();
            }
        });
        picker.show();
        return this;
    }

    public boolean isShowing() {
        if (picker != null) {
            return picker.isShowing();
        }
        return false;
    }

    public void dismiss() {
        if (picker != null) {
            picker.dismiss();
            picker = null;
        }
    }

}
