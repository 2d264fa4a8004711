/*
 * Adapts TextWatcher to a single callback: the two earlier hooks do nothing, and after every edit
 * the subclass receives the field's full text as a String through onTextChange.
 */
package com.dw.xlj.widgets;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that hands the whole text over after each change.
 */
public abstract class FreeTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextChange(s.toString());
    }

    public abstract void onTextChange(String s);
}
