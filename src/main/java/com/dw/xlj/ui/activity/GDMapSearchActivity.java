/*
 * Puts a GDSearchFragment on screen and forwards every change of the search box text to it, so
 * each change in the text starts a new place search. The back button and the cancel text both
 * close the screen without setting a result.
 */
package com.dw.xlj.ui.activity;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseActivity;
import com.dw.xlj.databinding.ActivityGdmapSearchBinding;
import com.dw.xlj.ui.fragment.GDSearchFragment;
import com.dw.xlj.widgets.FreeTextWatcher;

/**
 * Searches places by keyword as the user types; GDSearchFragment lists them and returns the pick.
 */
public class GDMapSearchActivity extends BaseActivity<ActivityGdmapSearchBinding> implements View.OnClickListener {
    private GDSearchFragment searchFragment;

    @Override
    public int setContentView() {
        return R.layout.activity_gdmap_search;
    }

    @Override
    protected void loadData() {
        mBinding.setActivity(this);
        // searchFragment is assigned before the watcher exists, so the callback never sees a null
        // field.
        searchFragment = new GDSearchFragment();
        showPage(searchFragment);
        mBinding.searchEdit.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String s) {
                searchFragment.search(s);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
            case R.id.cancel_text:
                finish();
                break;
        }
    }
}
