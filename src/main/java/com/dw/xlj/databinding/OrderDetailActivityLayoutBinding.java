/*
 * Binds the order_detail_activity_layout layout: a RelativeLayout root, a toolbar, two back
 * controls, an image and text views for the name, address, introduction, rent, prices, term and
 * insurance. It also holds two variables, an OrderBeforeVo and an OrderDetailActivity, set through
 * setVariable ids 2 and 5 or their setters. Setting the activity marks flag 0x2 and requests a
 * rebind. executeBindings then points one shared OnClickListenerImpl at the activity and attaches
 * it to ivBack and tvBack, so both forward clicks to the activity's onClick. invalidateAll sets
 * 0x4, which also passes the 0x6 mask, so a full rebind rewires those listeners too.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.order.activity.OrderDetailActivity;
import com.dw.xlj.vo.OrderBeforeVo;

public class OrderDetailActivityLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private OrderDetailActivity activity;
    /**
     * Kept across rebinds; withActivity retargets this one object instead of creating a new
     * listener each pass.
     */
    private OnClickListenerImpl clickListener;
    /**
     * Bit 0x2 means the activity changed and 0x4 means a full rebind; -1 starts with every bit
     * set.
     */
    private long mDirtyFlags = -1L;
    public final ImageView ivBack;
    public final ImageView ivImg;
    private OrderBeforeVo orderBeforeVo;
    private final RelativeLayout rootLayout;
    public final RelativeLayout toolbar;
    public final TextView tvAccidentInsurance;
    public final TextView tvAddress;
    public final TextView tvBack;
    public final TextView tvDetailedIntroduction;
    public final TextView tvMarketPrice;
    public final TextView tvMonthlyRent;
    public final TextView tvName;
    public final TextView tvReference;
    public final TextView tvRent;
    public final TextView tvTerm;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views bound by id appear here; ivBack and tvBack take slots 1 and 2 from their own
        // binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.my_toolbar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.iv_img, 6);
        sViewsWithIds.put(R.id.tv_detailed_introduction, 7);
        sViewsWithIds.put(R.id.tv_reference, 8);
        sViewsWithIds.put(R.id.tv_rent, 9);
        sViewsWithIds.put(R.id.tv_market_price, 10);
        sViewsWithIds.put(R.id.tv_term, 11);
        sViewsWithIds.put(R.id.tv_monthly_rent, 12);
        sViewsWithIds.put(R.id.tv_accident_insurance, 13);
    }

    public OrderDetailActivityLayoutBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // Fourteen slots: the root, the two tagged back controls and the eleven id-mapped views.
        Object[] bindings = mapBindings(dataBindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        // Clears the binding tag so this view is not mistaken for a tagged view again.
        this.ivBack.setTag(null);
        this.ivImg = (ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (RelativeLayout) bindings[3];
        this.tvAccidentInsurance = (TextView) bindings[13];
        this.tvAddress = (TextView) bindings[5];
        this.tvBack = (TextView) bindings[2];
        this.tvBack.setTag(null);
        this.tvDetailedIntroduction = (TextView) bindings[7];
        this.tvMarketPrice = (TextView) bindings[10];
        this.tvMonthlyRent = (TextView) bindings[12];
        this.tvName = (TextView) bindings[4];
        this.tvReference = (TextView) bindings[8];
        this.tvRent = (TextView) bindings[9];
        this.tvTerm = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; it overwrites any pending bits, which is harmless
            // because it already passes the listener mask.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 casts to OrderBeforeVo and id 5 to OrderDetailActivity; a wrong type throws
        // ClassCastException and an unknown id returns false.
        switch(variableId) {
            case 2 : {
                setOrderBeforeVo((OrderBeforeVo) variable);
                return true;
            }
            case 5 : {
                setActivity((OrderDetailActivity) variable);
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the value; no flag is set and no rebind is requested.
     */
    public void setOrderBeforeVo(OrderBeforeVo orderBeforeVo) {
        this.orderBeforeVo = orderBeforeVo;
    }
    public OrderBeforeVo getOrderBeforeVo() {
        return orderBeforeVo;
    }
    public void setActivity(OrderDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // OR keeps bits already pending, so an earlier full rebind is not lost.
            this.mDirtyFlags |= 0x2L;
        }
        // Tells registered property callbacks about the BR.page property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public OrderDetailActivity getActivity() {
        return activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a setter that runs after this point
            // marks fresh bits for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        android.view.View.OnClickListener activityOnClickListener = null;
        OrderDetailActivity activity = this.activity;

        // Mask 0x6 covers both bits: after setActivity alone the flags are 0x2 and 0x2 & 0x6 = 2;
        // after invalidateAll they are 0x4 and 0x4 & 0x6 = 4; either way the listeners are
        // rewired.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null activity leaves the listener null, so the two views below have their
                // click listeners removed.
                if (activity != null) {
                    // reuse one listener that forwards clicks to the activity
                    activityOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).withActivity(activity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Both back controls share one listener instance.
            this.ivBack.setOnClickListener(activityOnClickListener);
            this.tvBack.setOnClickListener(activityOnClickListener);
        }
    }
    /**
     * Holds one activity reference and forwards each click, with the clicked view, to its onClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OrderDetailActivity activity;
        public OnClickListenerImpl withActivity(OrderDetailActivity activity) {
            this.activity = activity;
            // Stores the argument even when it is null, but then returns null so the caller
            // attaches no listener.
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onClick(arg0);
        }
    }

    public static OrderDetailActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (OrderDetailActivityLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.order_detail_activity_layout, root, attachToRoot, component);
    }
    public static OrderDetailActivityLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailActivityLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent, then goes through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.order_detail_activity_layout, null, false), component);
    }
    public static OrderDetailActivityLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailActivityLayoutBinding bind(View view, DataBindingComponent component) {
        // Any other tag, null included, makes bind throw.
        if (!"layout/order_detail_activity_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailActivityLayoutBinding(component, view);
    }
}
