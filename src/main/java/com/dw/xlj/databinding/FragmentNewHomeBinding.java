/*
 * Binds the fragment_new_home layout's views to fields and sends clicks on three views to the
 * attached NewHomeFragment: the activity image, the submit text and the try text. Most of the home
 * screen views, such as the banner, the roll view, the hint texts and the limit panels, are only
 * found and exposed, never written by this binding. setFragment sets bit 0x2 and invalidateAll
 * sets bit 0x4. executeBindings consumes these bits and assigns a single listener to the three
 * clickable views. The static inflate and bind methods create the binding and check the root tag.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.NewHomeFragment;
import com.dw.xlj.vo.LendHomeVo;

public class FragmentNewHomeBinding extends android.databinding.ViewDataBinding {

    private static final  android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps fourteen view ids to slots 4 to 17. Slots 0 to 3 are views located by their binding
     * tag: the swipe-refresh root, tvTryDo, tvSubmit and ivActivity.
     */
    private static final  android.util.SparseIntArray sViewsWithIds;    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(R.id.iv_show_banner, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.roll_view, 8);
        sViewsWithIds.put(R.id.tv_credit_line, 9);
        sViewsWithIds.put(R.id.rl_no_limit, 10);
        sViewsWithIds.put(R.id.ic_no_limit, 11);
        sViewsWithIds.put(R.id.tv_no_limit_hint, 12);
        sViewsWithIds.put(R.id.rl_limit, 13);
        sViewsWithIds.put(R.id.tv_limit, 14);
        sViewsWithIds.put(R.id.tv_hint1, 15);
        sViewsWithIds.put(R.id.tv_hint2, 16);
        sViewsWithIds.put(R.id.tv_hint3, 17);
    }    private long mDirtyFlags = -1L;    public final android.widget.RelativeLayout rlLimit;    public final android.widget.ImageView ivIcon;    public final android.widget.ImageView ivShowBanner;    public final com.dw.xlj.widgets.FreeSwipeRefreshLayout swipeRefresh;    public final com.dw.xlj.widgets.MessageRollView rollView;    public final android.widget.ImageView icNoLimit;    public final android.widget.ImageView ivActivity;    public final android.widget.TextView tvLimit;    public final android.widget.TextView tvHint2;    public final android.widget.TextView tvHint1;    public final android.widget.RelativeLayout rlNoLimit;    public final com.youth.banner.Banner banner;    public final android.widget.TextView tvSubmit;    public final android.widget.TextView tvCreditLine;    public final android.widget.TextView tvHint3;    private com.dw.xlj.ui.fragment.NewHomeFragment mFragment;    public final android.widget.LinearLayout rootLayout;    public final android.widget.TextView tvTryDo;    private com.dw.xlj.vo.LendHomeVo mLendHome;    public final android.widget.TextView tvNoLimitHint;
    public FragmentNewHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The 18 passed here must equal the highest slot number plus one. Any slot outside that
        // range would break the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.banner = (com.youth.banner.Banner) bindings[6];
        this.icNoLimit = (android.widget.ImageView) bindings[11];
        this.ivActivity = (android.widget.ImageView) bindings[3];
        this.ivActivity.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[7];
        this.ivShowBanner = (android.widget.ImageView) bindings[5];
        this.rlLimit = (android.widget.RelativeLayout) bindings[13];
        this.rlNoLimit = (android.widget.RelativeLayout) bindings[10];
        this.rollView = (com.dw.xlj.widgets.MessageRollView) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[4];
        // The root of this layout is the custom swipe-refresh view, taken from slot 0. Only the
        // tag-located views have their tags cleared.
        this.swipeRefresh = (com.dw.xlj.widgets.FreeSwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        this.tvCreditLine = (android.widget.TextView) bindings[9];
        this.tvHint1 = (android.widget.TextView) bindings[15];
        this.tvHint2 = (android.widget.TextView) bindings[16];
        this.tvHint3 = (android.widget.TextView) bindings[17];
        this.tvLimit = (android.widget.TextView) bindings[14];
        this.tvNoLimitHint = (android.widget.TextView) bindings[12];
        this.tvSubmit = (android.widget.TextView) bindings[2];
        this.tvSubmit.setTag(null);
        this.tvTryDo = (android.widget.TextView) bindings[1];
        this.tvTryDo.setTag(null);
        setRootTag(root);
        // Leaves exactly bit 0x4 set, so the first executeBindings wires the three click targets
        // even before a fragment arrives.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports a pending pass while any dirty bit is still set, whether from setFragment or
     * invalidateAll.
     */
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
     * Routes id 2 to setLendHome and id 5 to setFragment. Any other id leaves the binding
     * unchanged and returns false. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setLendHome((LendHomeVo) variable);
                break;
            case 5 :
                setFragment((NewHomeFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Keeps the value for getLendHome only. No flag is set, so no view is updated from it.
     */
    public void setLendHome(com.dw.xlj.vo.LendHomeVo lendHome) {
        this.mLendHome = lendHome;
    }
    public com.dw.xlj.vo.LendHomeVo getLendHome() {
        return mLendHome;
    }

    /**
     * The field is written before the dirty bit is set. A pass that sees bit 0x2 therefore always
     * reads the new fragment.
     */
    public void setFragment(com.dw.xlj.ui.fragment.NewHomeFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.NewHomeFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the same lock the setters use. Bits
        // set after this point wait for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dw.xlj.ui.fragment.NewHomeFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;

        // 0x2: fragment changed, 0x4: full rebind
        if ((dirtyFlags & 0x6L) != 0) {



                // The listener instance is created once and then only retargeted. A null fragment
                // leaves the local null, so the views below lose their listener.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The same listener serves all three views, so NewHomeFragment.onClick receives the
            // clicked view and must pick the action from it.
            this.ivActivity.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvSubmit.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvTryDo.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    public static FragmentNewHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentNewHomeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_new_home, root, attachToRoot, bindingComponent);
    }
    public static FragmentNewHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewHomeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, so the layout's
        // root tag is still checked.
        return bind(inflater.inflate(R.layout.fragment_new_home, null, false), bindingComponent);
    }
    public static FragmentNewHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for fragment_new_home. Any other tag, or none, throws a
        // RuntimeException naming the tag that was found.
        if (!"layout/fragment_new_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewHomeBinding(bindingComponent, view);
    }
    /**
     * Holds the current NewHomeFragment and forwards each click to its onClick. The field changes
     * on every pass that calls setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dw.xlj.ui.fragment.NewHomeFragment value;
        public OnClickListenerImpl setValue(com.dw.xlj.ui.fragment.NewHomeFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller clear the listeners rather than
            // install a forwarder with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
}
