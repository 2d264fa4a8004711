/*
 * Binds an OrderVo to a second order card layout, showing the device model, the per-pay amount
 * formatted with money_unit, the status and the date-time. The constructor maps seven slots into
 * fields and queues a full rebind. setOrder stores the order and sets a dirty bit. executeBindings
 * takes and clears the bits under the lock, copies the strings from the order, formats the money
 * and writes the four TextViews. The static inflate and bind methods accept only roots carrying
 * this layout's tag.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.R;
import com.dw.xlj.vo.OrderVo;

public class ItemOrderListCopyBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray indexByViewId;
    // views
    private final  CardView card;
    public final  LinearLayout llTop;
    public final  LinearLayout root;
    public final  TextView tvDeviceModel;
    public final  TextView tvPerPayMoney;
    public final  TextView tvStatus;
    public final  TextView tvTime;
    // variables
    private OrderVo order;
    // runtime
    private long dirtyFlags = -1;
    static {
        includedLayouts = null;
        indexByViewId = new SparseIntArray();
        // root and ll_top are placed by id into slots 5 and 6; the bound card and TextViews take
        // slots 0 to 4.
        indexByViewId.put(R.id.root, 5);
        indexByViewId.put(R.id.ll_top, 6);
    }

    public ItemOrderListCopyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 7 covers slots 0 to 6; the slot order here differs from ItemOrderListBinding,
        // with tvTime in slot 3 and tvStatus in slot 4, so each index must follow this layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, indexByViewId);
        this.llTop = (LinearLayout) bindings[6];
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        // Views found by id keep their tags; the bound ones above and below have theirs cleared
        // after mapping.
        this.root = (LinearLayout) bindings[5];
        this.tvDeviceModel = (TextView) bindings[1];
        this.tvDeviceModel.setTag(null);
        this.tvPerPayMoney = (TextView) bindings[2];
        this.tvPerPayMoney.setTag(null);
        this.tvStatus = (TextView) bindings[4];
        this.tvStatus.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Triggers the first pass, so stale text in the layout is replaced by null values and a
        // formatted empty amount before an order is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x2 marks a full rebind; together with setOrder's 0x1 it makes up the 0x3
                    // mask tested in executeBindings.
                    dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 3 is the only id handled and is cast to OrderVo; a mismatched object under that
            // id throws ClassCastException.
            case 3 :
                setOrder((OrderVo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
                return variableSet;
    }

    public void setOrder(OrderVo order) {
        this.order = order;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public OrderVo getOrder() {
        return order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, edits to an OrderVo already set are not seen until setOrder or
        // invalidateAll runs again.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and resetting under the lock means a setOrder that arrives mid-pass leaves
            // its bit set for the next pass.
            this.dirtyFlags = 0;
        }
        com.dw.xlj.vo.OrderVo order = this.order;
        java.lang.String perPayMoneyText = null;
        java.lang.String orderDeviceModel = null;
        java.lang.String orderStatusStr = null;
        java.lang.String orderDateTime = null;
        java.lang.String orderPerPayMoney = null;

        // perPayMoney is formatted through the money_unit pattern from tvPerPayMoney's resources
        // on every pass, including a null order, where the argument is null.
        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null order, the device model, status and time stay null and their
                    // TextViews are cleared.
                    if (order != null) {
                        // read order.dateTime
                        orderDateTime = order.getDateTime();
                        // read order.deviceModel
                        orderDeviceModel = order.getDeviceModel();
                        // read order.statusStr
                        orderStatusStr = order.getStatusStr();
                        // read order.perPayMoney
                        orderPerPayMoney = order.getPerPayMoney();
                    }


                    // format order.perPayMoney with the money_unit string
                    perPayMoneyText = String.format(tvPerPayMoney.getResources().getString(R.string.money_unit), orderPerPayMoney);
        }
        // The four TextViews are updated together, so a reused card shows nothing left over from
        // the previous order.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.tvDeviceModel, orderDeviceModel);
                TextViewBindingAdapter.setText(this.tvPerPayMoney, perPayMoneyText);
                TextViewBindingAdapter.setText(this.tvStatus, orderStatusStr);
                TextViewBindingAdapter.setText(this.tvTime, orderDateTime);
        }
    }
    public static ItemOrderListCopyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderListCopyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates item_order_list_copy against it and
        // attaches the result only when attachToRoot is true.
        return (ItemOrderListCopyBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_list_copy, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderListCopyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderListCopyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.item_order_list_copy, null, false), bindingComponent);
    }
    public static ItemOrderListCopyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderListCopyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or untagged, throws with the tag it found.
        if (!"layout/item_order_list_copy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderListCopyBinding(bindingComponent, view);
    }
}
