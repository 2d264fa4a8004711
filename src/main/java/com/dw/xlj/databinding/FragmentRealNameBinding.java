/*
 * Binds the real-name form layout to a RealNameFragment and a RealNameInfoVo. It fills the
 * user-name, card-number and address fields from the info object, and sends clicks from the submit
 * button, the three photo views and four row layouts to the fragment's onClick. An included
 * toolbar layout has its own nested binding, which this binding invalidates, checks and executes
 * along with itself. Each setter sets one dirty bit and requests a rebind. executeBindings then
 * updates only the view groups whose bit, or the full-rebind bit, is set.
 */
package com.dw.xlj.databinding;

import android.view.View;

import com.dw.xlj.BR;
import com.dw.xlj.R;

public class FragmentRealNameBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has one slot per binding index (20 here); slot 1, llRoot, contains the
        // layout_toolbar include, whose binding goes into slot 13.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {13},
            new int[] { com.dw.xlj.R.layout.layout_toolbar});
        // Views found by id rather than by binding tag take slots 14 to 19, after the tagged slots
        // 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_education, 14);
        sViewsWithIds.put(R.id.tv_marriage, 15);
        sViewsWithIds.put(R.id.tv_home_area, 16);
        sViewsWithIds.put(R.id.tv_address, 17);
        sViewsWithIds.put(R.id.tv_live_time, 18);
        sViewsWithIds.put(R.id.browser, 19);
    }
    // views
    public final android.widget.FrameLayout browser;
    public final android.widget.Button btnSubmit;
    public final android.widget.EditText etAddress;
    public final android.widget.EditText etCardNo;
    public final android.widget.EditText etUserName;
    public final com.bm.library.PhotoView pvCardFront;
    public final com.bm.library.PhotoView pvCardBack;
    public final com.bm.library.PhotoView pvHandHeld;
    public final android.widget.LinearLayout llCardFront;
    public final android.widget.LinearLayout llCardBack;
    public final android.widget.LinearLayout llHandHeld;
    public final android.widget.LinearLayout llBankCard;
    private final android.widget.FrameLayout rootFrame;
    private final android.widget.LinearLayout llRoot;
    public final com.dw.xlj.databinding.LayoutToolbarBinding toolbar;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvEducation;
    public final android.widget.TextView tvHomeArea;
    public final android.widget.TextView tvLiveTime;
    public final android.widget.TextView tvMarriage;
    // variables
    private com.dw.xlj.ui.fragment.info.RealNameFragment fragment;
    private com.dw.xlj.vo.RealNameInfoVo realNameInfo;
    // listeners
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    // dirty bits: 0x1 toolbar, 0x2 realNameInfo, 0x4 fragment, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public FragmentRealNameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 passed to the superclass reserves one observed local field, id 0, which is the
        // toolbar binding registered by setContainedBinding below.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.browser = (android.widget.FrameLayout) bindings[19];
        this.btnSubmit = (android.widget.Button) bindings[12];
        this.btnSubmit.setTag(null);
        this.etAddress = (android.widget.EditText) bindings[10];
        this.etAddress.setTag(null);
        this.etCardNo = (android.widget.EditText) bindings[6];
        this.etCardNo.setTag(null);
        this.etUserName = (android.widget.EditText) bindings[5];
        this.etUserName.setTag(null);
        this.pvCardFront = (com.bm.library.PhotoView) bindings[2];
        this.pvCardFront.setTag(null);
        this.pvCardBack = (com.bm.library.PhotoView) bindings[4];
        this.pvCardBack.setTag(null);
        this.pvHandHeld = (com.bm.library.PhotoView) bindings[3];
        this.pvHandHeld.setTag(null);
        this.llCardFront = (android.widget.LinearLayout) bindings[7];
        this.llCardFront.setTag(null);
        this.llCardBack = (android.widget.LinearLayout) bindings[8];
        this.llCardBack.setTag(null);
        this.llHandHeld = (android.widget.LinearLayout) bindings[9];
        this.llHandHeld.setTag(null);
        this.llBankCard = (android.widget.LinearLayout) bindings[11];
        this.llBankCard.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[1];
        this.llRoot.setTag(null);
        this.toolbar = (com.dw.xlj.databinding.LayoutToolbarBinding) bindings[13];
        // Registering the included binding as observed field 0 means a change in it calls
        // onFieldChange with localFieldId 0 and sets bit 0x1 here.
        setContainedBinding(this.toolbar);
        this.tvAddress = (android.widget.TextView) bindings[17];
        this.tvEducation = (android.widget.TextView) bindings[14];
        this.tvHomeArea = (android.widget.TextView) bindings[16];
        this.tvLiveTime = (android.widget.TextView) bindings[18];
        this.tvMarriage = (android.widget.TextView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x8, which both masks in executeBindings include. It also
     * forwards the invalidation to the toolbar so the included views are rebound as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the toolbar counts as pending here, because this binding's executeBindings
     * is what runs the toolbar's bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 5 sets the fragment and id 1 sets the info object; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                setFragment((com.dw.xlj.ui.fragment.info.RealNameFragment) variable);
                break;
            case 1 :
                setRealNameInfo((com.dw.xlj.vo.RealNameInfoVo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(com.dw.xlj.ui.fragment.info.RealNameFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.info.RealNameFragment getFragment() {
        return fragment;
    }

    /**
     * Bit 0x2 marks the info object as changed; only the three text fields depend on it.
     */
    public void setRealNameInfo(com.dw.xlj.vo.RealNameInfoVo realNameInfo) {
        this.realNameInfo = realNameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public com.dw.xlj.vo.RealNameInfoVo getRealNameInfo() {
        return realNameInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.dw.xlj.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the BR.all notification sets bit 0x1. Neither mask in executeBindings contains that
     * bit, so its effect is a pass in which executeBindingsOn(toolbar) runs.
     */
    private boolean onChangeToolbar(com.dw.xlj.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR.all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. The masks below are 0xa (info changed or
        // full rebind) and 0xc (fragment changed or full rebind). Example: after setRealNameInfo
        // alone the snapshot is 0x2. Then 0x2 & 0xa is nonzero, so the text fields are updated,
        // while 0x2 & 0xc is zero, so the listeners are left as they are.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String realNameInfoUserName = null;
        java.lang.String realNameInfoUserAddress = null;
        java.lang.String realNameInfoUserCardNo = null;
        com.dw.xlj.ui.fragment.info.RealNameFragment fragment = this.fragment;
        com.dw.xlj.vo.RealNameInfoVo realNameInfo = this.realNameInfo;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xaL) != 0) {
            // With a null info object the three strings stay null, and the text fields are set to
            // null below, which clears what was shown.
            if (realNameInfo != null) {
                // read realNameInfo.userName
                realNameInfoUserName = realNameInfo.getUserName();
                // read realNameInfo.userAddress
                realNameInfoUserAddress = realNameInfo.getUserAddress();
                // read realNameInfo.userCardNo
                realNameInfoUserCardNo = realNameInfo.getUserCardNo();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no fragment the listener stays null, so all eight views have their click
            // listener removed.
            if (fragment != null) {

                // One wrapper is kept for the life of the binding and retargeted by setValue on
                // each pass.
                if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                fragmentOnClickAndroidViewViewOnClickListener = mFragmentOnClickAndroidViewViewOnClickListener.setValue(fragment);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnSubmit.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.pvCardFront.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.pvCardBack.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.pvHandHeld.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.llCardFront.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.llCardBack.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.llHandHeld.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.llBankCard.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, realNameInfoUserAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCardNo, realNameInfoUserCardNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etUserName, realNameInfoUserName);
        }
        // Runs the toolbar's pending bindings on every pass, whatever the flags were.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment receiving clicks from all eight views; a null value makes setValue return
         * null.
         */
        private com.dw.xlj.ui.fragment.info.RealNameFragment value;
        public OnClickListenerImpl setValue(com.dw.xlj.ui.fragment.info.RealNameFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static FragmentRealNameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRealNameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentRealNameBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dw.xlj.R.layout.fragment_real_name, root, attachToRoot, bindingComponent);
    }
    public static FragmentRealNameBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root is never attached, then passes it through the tag check
     * in bind.
     */
    public static FragmentRealNameBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.fragment_real_name, null, false), bindingComponent);
    }
    public static FragmentRealNameBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a root tagged for this layout is accepted; anything else raises a RuntimeException with
     * the tag it found.
     */
    public static FragmentRealNameBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_real_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRealNameBinding(bindingComponent, view);
    }
}
