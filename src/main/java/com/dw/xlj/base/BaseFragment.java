/*
 * Base for pages: onAttach takes the host as a BaseActivity, onCreateView inflates the binding and
 * wraps the toolbar in a TitleBar when a subclass returns one, and onViewCreated then calls
 * loadData with both ready. Navigation and permission calls are forwarded to the host activity.
 */
package com.dw.xlj.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.interfaces.PermissionsListener;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Binds the layout that setContentView() names; mTitle drives the toolbar that getToolbarBinding()
 * returns. loadData() runs once the view exists.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends RxFragment {
    protected B mBinding;
    protected BaseActivity mActivity;
    protected Context mContext;
    protected TitleBar mTitle;
    /**
     * False until the first onResume ends, which lets onNotFirstResume skip that first resume.
     */
    private boolean mResumedBefore;

    protected abstract int setContentView();

    protected abstract void loadData();

    /** The toolbar of this screen's layout, if it has one. */
    protected LayoutToolbarBinding getToolbarBinding() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // A host that does not extend BaseActivity makes this cast throw ClassCastException.
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot false, because the fragment manager adds the returned root to the container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, setContentView(), container, false);
        LayoutToolbarBinding toolbar = getToolbarBinding();
        // mTitle stays null for layouts without a toolbar, so subclasses check it before use;
        // getToolbarBinding runs after mBinding is set, so an override can return a field of it.
        mTitle = toolbar != null ? new TitleBar(toolbar, mActivity) : null;
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a page whose view is rebuilt from the back stack loads
        // again.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets the flag; the second and every later one call
        // onNotFirstResume.
        if (mResumedBefore) {
            onNotFirstResume();
        }
        mResumedBefore = true;
    }

    /** Each resume after the first. */
    protected void onNotFirstResume() {
    }

    /** The host asks this first on back: true when the fragment has handled it. */
    public boolean onBackPressed() {
        return false;
    }

    public void startActivity(Class<?> cls) {
        mActivity.startActivity(cls);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        mActivity.startActivity(cls, bundle);
    }

    /**
     * The result goes to the host's onRequestPermissionsResult, not to this fragment.
     */
    public void requestPermissions(String[] permissions, PermissionsListener listener) {
        mActivity.requestPermissions(permissions, listener);
    }
}
