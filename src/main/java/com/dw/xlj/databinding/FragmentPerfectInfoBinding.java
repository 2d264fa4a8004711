/*
 * Binds the fragment_perfect_info layout, which includes a toolbar layout, to a
 * PerfectInfoStatusVo and a PerfectInfoFragment. Three integer status fields each pick between a
 * must-fill text and a certified or bound text. Clicks on the five FrameLayouts and on tvEntry all
 * go to the fragment's onClick. Setters store their variable, raise a bit in mDirtyFlags and
 * schedule a rebind. executeBindings takes and clears the bits under the lock, updates the tied
 * views, then runs the toolbar's own pending bindings. Bit 0x1 marks a toolbar change, 0x2 the
 * status, 0x4 the fragment and 0x8 a full invalidation.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.info.PerfectInfoFragment;
import com.dw.xlj.vo.PerfectInfoStatusVo;

public class FragmentPerfectInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The root view, slot 0, holds one include of layout_toolbar. Its binding goes to slot 10
        // of the 13-slot array built in the constructor.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {10}, new int[] {R.layout.layout_toolbar});
        // tv_contact_status and tv_sesame_status have no expressions and take slots 11 and 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_contact_status, 11);
        sViewsWithIds.put(R.id.tv_sesame_status, 12);
    }
    public final FrameLayout flContact;
    public final FrameLayout flCard;
    public final FrameLayout flOperator;
    public final FrameLayout flVerified;
    public final FrameLayout flSesame;
    private final LinearLayout mboundView0;
    public final LayoutToolbarBinding toolbar;
    public final TextView tvCardStatus;
    public final TextView tvContactStatus;
    public final TextView tvOperatorStatus;
    public final TextView tvEntry;
    public final TextView tvVerifiedStatus;
    public final TextView tvSesameStatus;
    // variables
    private PerfectInfoStatusVo mStatusVo;
    private PerfectInfoFragment mFragment;
    // listeners
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    /**
     * Starts as -1, but the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentPerfectInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 passed to super reserves one observable field, local id 0, which onFieldChange
        // maps to the toolbar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.flContact = (FrameLayout) bindings[3];
        this.flContact.setTag(null);
        this.flCard = (FrameLayout) bindings[6];
        this.flCard.setTag(null);
        this.flOperator = (FrameLayout) bindings[4];
        this.flOperator.setTag(null);
        this.flVerified = (FrameLayout) bindings[1];
        this.flVerified.setTag(null);
        this.flSesame = (FrameLayout) bindings[8];
        this.flSesame.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The include's slot holds its LayoutToolbarBinding rather than a view.
        // setContainedBinding registers this binding as its container.
        this.toolbar = (LayoutToolbarBinding) bindings[10];
        setContainedBinding(this.toolbar);
        this.tvCardStatus = (TextView) bindings[7];
        this.tvCardStatus.setTag(null);
        // Id-only views keep their tags; only expression-bound views have the binding tag cleared.
        this.tvContactStatus = (TextView) bindings[11];
        this.tvOperatorStatus = (TextView) bindings[5];
        this.tvOperatorStatus.setTag(null);
        this.tvEntry = (TextView) bindings[9];
        this.tvEntry.setTag(null);
        this.tvVerifiedStatus = (TextView) bindings[2];
        this.tvVerifiedStatus.setTag(null);
        this.tvSesameStatus = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both 0xa and 0xc, so one assignment refreshes both texts and
                // listeners. The toolbar keeps its flags in its own binding and is invalidated
                // separately.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a caller checking before a flush
        // does not skip it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id other than BR.data or BR.page returns false.
        if (BR.data == variableId) {
            setStatusVo((PerfectInfoStatusVo) variable);
        }
        else if (BR.page == variableId) {
            setFragment((PerfectInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the status before raising 0x2, so the next pass reads it. A null status shows
     * must-fill on all three status views.
     */
    public void setStatusVo(PerfectInfoStatusVo StatusVo) {
        this.mStatusVo = StatusVo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public PerfectInfoStatusVo getStatusVo() {
        return mStatusVo;
    }
    public void setFragment(PerfectInfoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public PerfectInfoFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // A BR.all change from the toolbar raises 0x1 and returns true, which makes the base
            // class request a rebind. Other field ids return false.
            case BR.all:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so bits raised during the pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dw.xlj.vo.PerfectInfoStatusVo statusVo = mStatusVo;
        int statusVoIsOperator = 0;
        com.dw.xlj.ui.fragment.info.PerfectInfoFragment fragment = mFragment;
        OnClickListenerImpl fragmentOnClickListener = null;
        java.lang.String verifiedStatusText = null;
        java.lang.String cardStatusText = null;
        java.lang.String operatorStatusText = null;

        // 0xa is 0x8 or 0x2, meaning a full invalidation or a new status. A null status leaves all
        // three ints at 0, so each zero test is true. Example: isVerified 0 gives must_fill and
        // isVerified 1 gives certified. Card and operator use bound instead of certified, and any
        // non-zero value counts as done.
        if ((dirtyFlags & 0xaL) != 0) {
                int statusVoIsCard = 0;
                int statusVoIsVerified = 0;
                if (statusVo != null) {
                    // read statusVo.isVerified
                    statusVoIsVerified = statusVo.getIsVerified();
                    // read statusVo.isCard
                    statusVoIsCard = statusVo.getIsCard();
                    // read statusVo.isOperator
                    statusVoIsOperator = statusVo.getIsOperator();
                }

                // read (statusVo.isVerified) == (0)
                boolean statusVoIsVerifiedInt0 = (statusVoIsVerified) == (0);
                // read (statusVo.isCard) == (0)
                boolean statusVoIsCardInt0 = (statusVoIsCard) == (0);
                // read (statusVo.isOperator) == (0)
                boolean statusVoIsOperatorInt0 = (statusVoIsOperator) == (0);
            // Each zero test records its branch as a bit in the local dirtyFlags copy: verified
            // 0x80 or 0x40, card 0x200 or 0x100, operator 0x20 or 0x10. The copy is not written
            // back to mDirtyFlags.
            if((dirtyFlags & 0xaL) != 0) {
                if(statusVoIsVerifiedInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(statusVoIsCardInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(statusVoIsOperatorInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // isVerified == 0 ? @string/must_fill : @string/certified
                verifiedStatusText = ((statusVoIsVerifiedInt0) ? (tvVerifiedStatus.getResources().getString(R.string.must_fill)) : (tvVerifiedStatus.getResources().getString(R.string.certified)));
                // isCard == 0 ? @string/must_fill : @string/bound
                cardStatusText = ((statusVoIsCardInt0) ? (tvCardStatus.getResources().getString(R.string.must_fill)) : (tvCardStatus.getResources().getString(R.string.bound)));
                // isOperator == 0 ? @string/must_fill : @string/bound
                operatorStatusText = ((statusVoIsOperatorInt0) ? (tvOperatorStatus.getResources().getString(R.string.must_fill)) : (tvOperatorStatus.getResources().getString(R.string.bound)));
        }
        // 0xc is 0x8 or 0x4, meaning a full invalidation or a new fragment. With a null fragment
        // the listener stays null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (fragment != null) {
                    // read fragment::onClick(android.view.View)
                    fragmentOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // All six views share one listener, so the fragment's onClick tells them apart by
                // the view passed in. A null listener removes earlier handlers.
                this.flContact.setOnClickListener(fragmentOnClickListener);
                this.flCard.setOnClickListener(fragmentOnClickListener);
                this.flOperator.setOnClickListener(fragmentOnClickListener);
                this.flVerified.setOnClickListener(fragmentOnClickListener);
                this.flSesame.setOnClickListener(fragmentOnClickListener);
                this.tvEntry.setOnClickListener(fragmentOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Only the three expression-bound status views change here. tvContactStatus and
                // tvSesameStatus are never written by this binding.
                TextViewBindingAdapter.setText(this.tvCardStatus, cardStatusText);
                TextViewBindingAdapter.setText(this.tvOperatorStatus, operatorStatusText);
                TextViewBindingAdapter.setText(this.tvVerifiedStatus, verifiedStatusText);
        }
        // Runs after this binding's own updates, so the included toolbar is refreshed in the same
        // pass.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PerfectInfoFragment value;
        /**
         * Returns null for a null fragment, so no listener is installed. Otherwise it retargets
         * and returns this same instance.
         */
        public OnClickListenerImpl setValue(PerfectInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click and its view to the fragment.
            this.value.onClick(view); 
        }
    }
    /**
     * Uses the default DataBindingComponent. The four-argument form has DataBindingUtil inflate
     * fragment_perfect_info into root and build the binding.
     */
    public static FragmentPerfectInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPerfectInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPerfectInfoBinding>inflate(inflater, com.dw.xlj.R.layout.fragment_perfect_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentPerfectInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then bind checks the root tag before constructing.
     */
    public static FragmentPerfectInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.fragment_perfect_info, null, false), bindingComponent);
    }
    public static FragmentPerfectInfoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPerfectInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/fragment_perfect_info_0". Any other tag, including
        // none, throws a RuntimeException that reports the tag found.
        if (!"layout/fragment_perfect_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPerfectInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): statusVo
        flag 2 (0x4L): fragment
        flag 3 (0x8L): invalidate all
        flags 4-9 (0x10L-0x200L): status text branches
    flag mapping end*/
}
