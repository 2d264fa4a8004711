/*
 * Binds the feedback layout to a FeedbackFragment, which exists only to receive clicks on the
 * submit button. setFeedbackFragment stores the fragment, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then attaches a reusable listener that forwards clicks to the fragment,
 * or removes the listener when the fragment is null. Bit 0x2 stands for a full refresh, which the
 * constructor requests through invalidateAll.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.xlj.BR;
import com.dw.xlj.R;

public class FragmentFeedbackBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // The content edit (slot 2) and the count text (slot 3) are found by id. The root (slot 0)
        // and the submit button (slot 1) are found by tag.
        viewIndexes.put(R.id.et_content, 2);
        viewIndexes.put(R.id.tv_count, 3);
    }
    // views
    public final android.widget.Button submitButton;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.AppCompatEditText contentEdit;
    public final android.widget.TextView countText;
    // variables
    private com.dw.xlj.ui.fragment.FeedbackFragment mFeedbackFragment;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills four slots. Only the tag-found views have their tags cleared, and
     * invalidateAll then schedules the first pass.
     */
    public FragmentFeedbackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes);
        this.submitButton = (android.widget.Button) bindings[1];
        this.submitButton.setTag(null);
        this.contentEdit = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2, which is included in the mask 0x3, so the next pass rebuilds the
     * submit listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining dirty bit means a pass is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 5 is accepted, and the value is cast to FeedbackFragment. Other ids return false
     * without any change.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                setFeedbackFragment((com.dw.xlj.ui.fragment.FeedbackFragment) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1 and requests a rebind. The button is not touched until executeBindings runs.
     */
    public void setFeedbackFragment(com.dw.xlj.ui.fragment.FeedbackFragment FeedbackFragment) {
        this.mFeedbackFragment = FeedbackFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.FeedbackFragment getFeedbackFragment() {
        return mFeedbackFragment;
    }

    /**
     * No observed fields are registered (the count passed to super is 0), so this never reports a
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a setter racing with this pass leaves its bit
     * for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dw.xlj.ui.fragment.FeedbackFragment feedbackFragment = mFeedbackFragment;
        OnClickListenerImpl feedbackFragmentOnClickAndroidViewViewOnClickListenerImplJavaLangObjectNull = null;

        // Example: flags 0x1 after the setter, or 0x2 after invalidateAll, both give a nonzero
        // result with 0x3, so the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // Reuses one listener instance across passes and only changes its target through
                // setValue.
                if (feedbackFragment != null) {
                    // read (feedbackFragment)::onClick
                    feedbackFragmentOnClickAndroidViewViewOnClickListenerImplJavaLangObjectNull = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAndroidViewViewOnClickListener).setValue(feedbackFragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null fragment leaves the local null, which clears the button's click handler.
            this.submitButton.setOnClickListener(feedbackFragmentOnClickAndroidViewViewOnClickListenerImplJavaLangObjectNull);
        }
    }

    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentFeedbackBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dw.xlj.R.layout.fragment_feedback, root, attachToRoot, bindingComponent);
    }
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and passes the result through the tag check in bind.
     */
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.fragment_feedback, null, false), bindingComponent);
    }
    public static FragmentFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root tag must equal "layout/fragment_feedback_0", or a RuntimeException naming the tag
     * it found is thrown.
     */
    public static FragmentFeedbackBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFeedbackBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): feedbackFragment
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dw.xlj.ui.fragment.FeedbackFragment value;
        /**
         * A null value yields null, so no listener is attached that would fail on click.
         */
        public OnClickListenerImpl setValue(com.dw.xlj.ui.fragment.FeedbackFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Delegates to the fragment's onClick with the clicked view.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
