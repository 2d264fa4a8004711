/*
 * Binds the fragment_submit_order layout, which includes layout_toolbar inside llContainer, to a
 * SubmitVo of order figures and a SubmitOrderFragment that handles taps. setSubmitVo and
 * setFragment each set their own bit in mDirtyFlags and schedule a rebind. executeBindings copies
 * the SubmitVo getters into five TextViews, formats perPayMoney through a string resource, and
 * points tvSubmit, tvAgreement and tvRule at one shared click listener. The included toolbar is a
 * child binding: invalidateAll and hasPendingBindings reach into it, its changes arrive through
 * onFieldChange, and every pass ends by running its bindings.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.order.SubmitOrderFragment;
import com.dw.xlj.vo.SubmitVo;

public class FragmentSubmitOrderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(14);
        // Slot 1 (llContainer) holds one include of layout_toolbar, whose binding goes into slot
        // 10; the indexed views, the include and the three id-only views bring the slot count to
        // 14.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{10}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bank_card, 11);
        sViewsWithIds.put(R.id.et_content, 12);
        // These three views are found by id only and keep their tags; etContent, tvBankCard and
        // tvCount are exposed, but nothing here writes to them.
        sViewsWithIds.put(R.id.tv_count, 13);
    }

    public final TextView tvSubmit;
    public final AppCompatEditText etContent;
    public final LinearLayout llContainer;
    private final TextView tvPenaltyMoney;
    public final LayoutToolbarBinding includedToolbar;
    public final TextView tvBankCard;
    public final TextView tvEquipmentName;
    public final TextView tvCount;
    public final TextView tvPerformanceDay;
    public final TextView tvAgreement;
    public final TextView tvPenaltyAmount;
    public final TextView tvMoneyAmount;
    public final TextView tvRule;
    @NonNull
    private final RelativeLayout mRootLayout;
    @Nullable
    private SubmitVo mSubmitVo;
    @Nullable
    private SubmitOrderFragment mFragment;
    // callbacks
    @Nullable
    private OnClickListenerImpl mClickListener;
    // bit 0: toolbar changed, bit 1: submitVo changed, bit 2: fragment changed, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public FragmentSubmitOrderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one local field id, 0, which onFieldChange maps to the included toolbar.
        super(bindingComponent, root, 1);
        // Fourteen slots, 0 for the RelativeLayout root through 13 for tvCount.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.tvSubmit = (TextView) bindings[7];
        this.tvSubmit.setTag(null);
        this.etContent = (AppCompatEditText) bindings[12];
        this.llContainer = (LinearLayout) bindings[1];
        this.llContainer.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvPenaltyMoney = (TextView) bindings[3];
        this.tvPenaltyMoney.setTag(null);
        // Slot 10 holds the toolbar's binding object rather than a view, as set up by the include
        // in the static block.
        this.includedToolbar = (LayoutToolbarBinding) bindings[10];
        // Marks this binding as the container of the toolbar binding, which executeBindings later
        // drives through executeBindingsOn.
        setContainedBinding(this.includedToolbar);
        this.tvBankCard = (TextView) bindings[11];
        this.tvEquipmentName = (TextView) bindings[2];
        this.tvEquipmentName.setTag(null);
        this.tvCount = (TextView) bindings[13];
        this.tvPerformanceDay = (TextView) bindings[4];
        this.tvPerformanceDay.setTag(null);
        this.tvAgreement = (TextView) bindings[9];
        this.tvAgreement.setTag(null);
        this.tvPenaltyAmount = (TextView) bindings[5];
        this.tvPenaltyAmount.setTag(null);
        this.tvMoneyAmount = (TextView) bindings[6];
        this.tvMoneyAmount.setTag(null);
        this.tvRule = (TextView) bindings[8];
        this.tvRule.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding from the view
        // later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @NonNull
    public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates fragment_submit_order into parent and returns this
        // binding type; attachToParent decides whether the view is added at once.
        return (FragmentSubmitOrderBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_submit_order, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the root directly.
        return bind(layoutInflater.inflate(R.layout.fragment_submit_order, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSubmitOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubmitOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from fragment_submit_order fails this check and throws, with the
        // found tag in the message.
        if (!"layout/fragment_submit_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSubmitOrderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit. The toolbar is invalidated as well because its dirty
            // bits are kept in its own binding, not in these flags.
            mDirtyFlags = 0x8L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass counts as pending here, so callers see the pair as one binding.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.data:
                setSubmitVo((SubmitVo) variable);
                break;
            case BR.page:
                setFragment((SubmitOrderFragment) variable);
                break;
            default:
                // This is the last case, so no break is needed; an unknown id falls out and
                // returns false.
                variableSet = false;
        }
        return variableSet;
    }

    public void setSubmitVo(@Nullable SubmitVo SubmitVo) {
        this.mSubmitVo = SubmitVo;
        synchronized (this) {
            // Bit 1 marks a data change; executeBindings tests it with the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public SubmitVo getSubmitVo() {
        return mSubmitVo;
    }

    public void setFragment(@Nullable SubmitOrderFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 2 marks a fragment change; executeBindings tests it with the 0xc mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Nullable
    public SubmitOrderFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar; any other id is ignored and reports no change.
            case 0:
                return onToolbarChange((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChange(LayoutToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR.all) sets bit 0 and reports a change; other toolbar
            // field ids leave the flags alone and return false.
            case BR.all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under one lock means a setter that runs during this
            // pass dirties the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String moneyAmount = null;
        String perPayMoney = null;
        String penaltyAmount = null;
        SubmitVo submitVo = mSubmitVo;
        SubmitOrderFragment fragment = mFragment;
        String performanceDay = null;
        String equipmentName = null;

        // 0xa is bit 1 (submitVo) or bit 3 (full rebind). Example: after setSubmitVo alone the
        // flags are 0x2, and 0x2 & 0xa = 0x2, so the texts refresh, while 0x2 & 0xc = 0 leaves the
        // listeners as they are.
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null submitVo all five strings stay null, and the views below are given null
            // text.
            if (submitVo != null) {
                // read SubmitVo.moneyAmount
                moneyAmount = submitVo.getMoneyAmount();
                // read SubmitVo.perPayMoney
                perPayMoney = submitVo.getPerPayMoney();
                // read SubmitVo.penaltyAmount
                penaltyAmount = submitVo.getPenaltyAmount();
                // read SubmitVo.performanceDay
                performanceDay = submitVo.getPerformanceDay();
                // read SubmitVo.equipmentName
                equipmentName = submitVo.getEquipmentName();
            }
        }
        String penaltyMoneyText = null;
        if ((dirtyFlags & 0xaL) != 0) {
                // The template is read from tvPenaltyMoney's resources and takes perPayMoney as
                // its one argument; this runs whenever the text bits are set, even if perPayMoney
                // is null.
                penaltyMoneyText = String.format(this.tvPenaltyMoney.getResources().getString(R.string.sf_penalty_money), (perPayMoney));
        }
        OnClickListenerImpl fragmentClickListener = null;
        // 0xc is bit 2 (fragment) or bit 3 (full rebind), so a data change alone skips all
        // listener work.
        if ((dirtyFlags & 0xcL) != 0) {
            if (fragment != null) {
                    // The listener is created once and reused; setValue only swaps the fragment it
                    // forwards to.
                    fragmentClickListener = (mClickListener == null ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue((fragment));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null fragment leaves fragmentClickListener null, which clears the click handler on
            // all three views.
            this.tvSubmit.setOnClickListener(fragmentClickListener);
            this.tvAgreement.setOnClickListener(fragmentClickListener);
            this.tvRule.setOnClickListener(fragmentClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text, so an unchanged value causes no relayout.
            TextViewBindingAdapter.setText(this.tvPenaltyMoney, penaltyMoneyText);
            TextViewBindingAdapter.setText(this.tvEquipmentName, equipmentName);
            TextViewBindingAdapter.setText(this.tvPerformanceDay, performanceDay);
            TextViewBindingAdapter.setText(this.tvPenaltyAmount, penaltyAmount);
            TextViewBindingAdapter.setText(this.tvMoneyAmount, moneyAmount);
        }
        // Runs the toolbar's pending bindings on every pass, whatever these flags hold; bit 0 is
        // not tested by either mask above.
        executeBindingsOn(includedToolbar);
    }

    /**
     * Forwards clicks on tvSubmit, tvAgreement and tvRule to the fragment's onClick(View), which
     * tells them apart by the view argument.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SubmitOrderFragment mFragment;

        public OnClickListenerImpl setValue(SubmitOrderFragment fragment) {
            this.mFragment = fragment;
            // A null fragment yields a null listener, so the views end up with no handler rather
            // than one without a fragment.
            if (fragment == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View view) {
            // mFragment is non-null here, because this listener is installed only after setValue
            // returned it for a non-null fragment.
            this.mFragment.onClick(view);
        }
    }
}
