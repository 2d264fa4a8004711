/*
 * An activity that only shows the activity_text layout; its loadData does nothing.
 */
package com.dw.xlj.ui.activity;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseActivity;

public class TextActivity extends BaseActivity {
    @Override
    public int setContentView() {
        return R.layout.activity_text;
    }

    @Override
    protected void loadData() {

    }
}
