/*
 * Binds the express-info layout to an ExpressVo and an ExpressInfoFragment. Each setter stores its
 * variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads the flags
 * and copies the addressee, phone, address and resInfo strings into four text views, and it points
 * the confirm button and the copy text at one shared click listener that forwards to the fragment.
 * mDirtyFlags is the state that the setters and the binding pass share: 0x1 marks the value
 * object, 0x2 the fragment and 0x4 a full refresh. Instances come from inflate or bind, and the
 * constructor ends with invalidateAll so that the first pass runs both branches.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.xlj.BR;
import com.dw.xlj.R;

public class FragmentExpressInfoBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Only the express-number edit field is looked up by id, into slot 7. The views in slots 0
        // to 6 are found by their tags, which the constructor clears after the lookup.
        viewIndexes.put(R.id.et_express_no, 7);
    }
    // views
    public final android.widget.Button confirmButton;
    public final android.widget.EditText expressNoEdit;
    private final android.support.v4.widget.NestedScrollView mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    public final android.widget.TextView copyText;
    // variables
    private com.dw.xlj.ui.fragment.order.ExpressInfoFragment mExpressInfoFragment;
    /**
     * This is read only inside executeBindings. If it is null, all four text views receive null.
     */
    private com.dw.xlj.vo.ExpressVo mExpressVo;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The root must already have passed the tag check in bind. mapBindings fills eight slots, and
     * each field is cast from its fixed slot, so a layout whose view types differ fails here with
     * a ClassCastException.
     */
    public FragmentExpressInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexes);
        this.confirmButton = (android.widget.Button) bindings[6];
        this.confirmButton.setTag(null);
        this.expressNoEdit = (android.widget.EditText) bindings[7];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.copyText = (android.widget.TextView) bindings[5];
        this.copyText.setTag(null);
        setRootTag(root);
        // The flags start as all ones, and this call replaces them with 0x4 before the first pass.
        invalidateAll();
    }

    /**
     * Assigns the flags rather than ORing into them. Both masks used in executeBindings, 0x5 and
     * 0x6, contain 0x4, so the next pass rereads the value object and the fragment.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this, the same monitor the setters and executeBindings use, so the check sees a
        // consistent value. Any set bit means a pass is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id: 5 goes to the fragment setter and 1 to the value setter, each
     * with a cast, so an object of the wrong type throws ClassCastException. Any other id changes
     * nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                setExpressInfoFragment((com.dw.xlj.ui.fragment.order.ExpressInfoFragment) variable);
                break;
            case 1 :
                setExpressVo((com.dw.xlj.vo.ExpressVo) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the fragment, sets bit 0x2, notifies BR.page observers and asks for a rebind. The
     * listeners on the views change only when executeBindings runs.
     */
    public void setExpressInfoFragment(com.dw.xlj.ui.fragment.order.ExpressInfoFragment ExpressInfoFragment) {
        this.mExpressInfoFragment = ExpressInfoFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.order.ExpressInfoFragment getExpressInfoFragment() {
        return mExpressInfoFragment;
    }
    /**
     * Stores the value object, sets bit 0x1, notifies BR.data observers and asks for a rebind. The
     * texts update on the next pass.
     */
    public void setExpressVo(com.dw.xlj.vo.ExpressVo ExpressVo) {
        this.mExpressVo = ExpressVo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public com.dw.xlj.vo.ExpressVo getExpressVo() {
        return mExpressVo;
    }

    /**
     * The constructor registers zero observed fields, so no field change can mark this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and clears them under the lock. A setter that runs during the pass
     * therefore sets a fresh bit for the next pass instead of having it wiped afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ExpressVoAddressee = null;
        java.lang.String ExpressVoAddr = null;
        java.lang.String ExpressVoResInfo = null;
        com.dw.xlj.ui.fragment.order.ExpressInfoFragment ExpressInfoFragment = mExpressInfoFragment;
        com.dw.xlj.vo.ExpressVo ExpressVo = mExpressVo;
        java.lang.String ExpressVoPhone = null;
        OnClickListenerImpl ExpressInfoFragmentOnClickAndroidViewViewOnClickListenerImplJavaLangObjectNull = null;

        // Example: after only setExpressVo the flags are 0x1. 0x1 & 0x5 is nonzero, so the texts
        // are reread, while 0x1 & 0x6 is zero, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                if (ExpressVo != null) {
                    // read ExpressVo.addressee
                    ExpressVoAddressee = ExpressVo.getAddressee();
                    // read ExpressVo.addr
                    ExpressVoAddr = ExpressVo.getAddr();
                    // read ExpressVo.resInfo
                    ExpressVoResInfo = ExpressVo.getResInfo();
                    // read ExpressVo.phone
                    ExpressVoPhone = ExpressVo.getPhone();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // The listener is created on first use and then reused, with setValue retargeting
                // it to the current fragment. A null fragment keeps the local null.
                if (ExpressInfoFragment != null) {
                    // read (expressInfoFragment)::onClick
                    ExpressInfoFragmentOnClickAndroidViewViewOnClickListenerImplJavaLangObjectNull = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAndroidViewViewOnClickListener).setValue(ExpressInfoFragment));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null local, these calls remove the click handlers from both views.
            this.confirmButton.setOnClickListener(ExpressInfoFragmentOnClickAndroidViewViewOnClickListenerImplJavaLangObjectNull);
            this.copyText.setOnClickListener(ExpressInfoFragmentOnClickAndroidViewViewOnClickListenerImplJavaLangObjectNull);
        }
        // When ExpressVo is null, all four locals are still null here, so each text view is set
        // with null.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, ExpressVoAddressee);
            TextViewBindingAdapter.setText(this.mboundView2, ExpressVoPhone);
            TextViewBindingAdapter.setText(this.mboundView3, ExpressVoAddr);
            TextViewBindingAdapter.setText(this.mboundView4, ExpressVoResInfo);
        }
    }

    /**
     * Uses the default DataBindingComponent and the parent-aware inflate path.
     */
    public static FragmentExpressInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentExpressInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentExpressInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dw.xlj.R.layout.fragment_express_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentExpressInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then runs bind, so the layout tag check applies to the new root.
     */
    public static FragmentExpressInfoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.fragment_express_info, null, false), bindingComponent);
    }
    public static FragmentExpressInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the layout tag "layout/fragment_express_info_0". Any other tag,
     * including none, throws a RuntimeException that shows the tag it found.
     */
    public static FragmentExpressInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_express_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentExpressInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): expressVo
        flag 1 (0x2L): expressInfoFragment
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dw.xlj.ui.fragment.order.ExpressInfoFragment value;
        /**
         * Returns null for a null value, so callers attach no listener rather than one that would
         * dereference null.
         */
        public OnClickListenerImpl setValue(com.dw.xlj.ui.fragment.order.ExpressInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click and its view to the fragment's onClick. This relies on setValue
         * having been given a non-null fragment.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
