/*
 * Binds the fragment_mine layout's views to fields and sends clicks on the eight option text views
 * to the attached MineFragment. Setters and invalidateAll record pending work as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock. When bit 0x2 or 0x4 is set, it installs one shared listener on all eight options.
 * The static inflate and bind methods build the binding from a layout resource, or from an
 * inflated view whose root tag matches.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.MineFragment;
import com.dw.xlj.vo.CustomerServiceVo;

public class FragmentMineBinding extends android.databinding.ViewDataBinding {

    private static final  android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id, not by binding tag, and go into slots 9 to 11 of the
     * array that mapBindings fills. Slots 0 to 8 hold the root and the tagged option views.
     */
    private static final  android.util.SparseIntArray sViewsWithIds;    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_phone, 11);
    }    private long mDirtyFlags = -1L;    public final TextView tvOption1;    public final TextView tvOption2;    private final RelativeLayout mboundView0;    public final TextView tvOption3;    public final TextView tvOption4;    public final TextView tvOption5;    public final TextView tvOption6;    public final TextView tvOption7;    public final TextView tvOption8;    public final LinearLayout layoutTop;    public final TextView tvPhone;    public final TextView tvTitle;    private com.dw.xlj.ui.fragment.MineFragment mFragment;    private com.dw.xlj.vo.CustomerServiceVo mCustomerService;
    public FragmentMineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Fills a 12-slot array, one slot per bound view. Each field below casts a fixed slot, so
        // the slot numbers and view types must match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.layoutTop = (LinearLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOption1 = (TextView) bindings[6];
        this.tvOption1.setTag(null);
        this.tvOption2 = (TextView) bindings[5];
        this.tvOption2.setTag(null);
        this.tvOption3 = (TextView) bindings[8];
        this.tvOption3.setTag(null);
        this.tvOption4 = (TextView) bindings[1];
        this.tvOption4.setTag(null);
        this.tvOption5 = (TextView) bindings[3];
        this.tvOption5.setTag(null);
        this.tvOption6 = (TextView) bindings[4];
        this.tvOption6.setTag(null);
        this.tvOption7 = (TextView) bindings[2];
        this.tvOption7.setTag(null);
        this.tvOption8 = (TextView) bindings[7];
        this.tvOption8.setTag(null);
        this.tvPhone = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[10];
        setRootTag(root);
        // Starts with a full rebind pending, so the first pass sets the option listeners even if
        // no fragment is ever supplied.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing into them. Bit 0x4 alone passes the 0x6
                // test in executeBindings, so every option listener is reset.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Variable id 2 goes to setCustomerService and id 5 goes to setFragment. Any other id returns
     * false, meaning this layout has no such variable. A value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setCustomerService((CustomerServiceVo) variable);
                break;
            case 5 :
                setFragment((MineFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty bit, requests no rebind, and executeBindings
     * does not read it.
     */
    public void setCustomerService(com.dw.xlj.vo.CustomerServiceVo customerService) {
        this.mCustomerService = customerService;
    }
    public com.dw.xlj.vo.CustomerServiceVo getCustomerService() {
        return mCustomerService;
    }

    /**
     * Sets bit 0x2 under the lock before requesting the rebind, so the pending pass sees the
     * change. A null fragment still sets the bit, and the next pass then clears every option
     * listener.
     */
    public void setFragment(com.dw.xlj.ui.fragment.MineFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.MineFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags in one locked step. A setter that runs during this pass sets
        // fresh bits, which schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dw.xlj.ui.fragment.MineFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;

        // 0x2: fragment changed, 0x4: full rebind
        if ((dirtyFlags & 0x6L) != 0) {



                // Reuses the one cached OnClickListenerImpl and points it at the fragment. With no
                // fragment the listener stays null. Example: after invalidateAll alone, dirtyFlags
                // is 0x4, and 0x4 & 0x6 is nonzero, so with no fragment all eight options get a
                // null listener.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // All eight options share one listener, so MineFragment.onClick must tell them apart
            // by the view it receives.
            this.tvOption1.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvOption2.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvOption3.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvOption4.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvOption5.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvOption6.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvOption7.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvOption8.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMineBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }
    public static FragmentMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view from another layout, or one with
        // no tag, fails here with a RuntimeException instead of failing later with a bad cast.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dw.xlj.ui.fragment.MineFragment value;
        public OnClickListenerImpl setValue(com.dw.xlj.ui.fragment.MineFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the caller installs no listener rather than one
            // that forwards to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
}
