/*
 * Binds an OrderVo to an order list card, filling in the device model, the formatted pre-amount,
 * the status text and the date-time. The constructor maps seven view slots into fields and queues
 * a full rebind. setOrder records the order and marks it dirty. executeBindings reads and clears
 * the dirty bits under the lock, copies the strings from the order, formats the amount and writes
 * all four TextViews. llTop and root are exposed as view references and receive no bound values.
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

public class ItemOrderListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray indexByViewId;
    // views
    private final  CardView card;
    public final  LinearLayout llTop;
    public final  LinearLayout root;
    public final  TextView tvDeviceModel;
    public final  TextView tvPreAmount;
    public final  TextView tvStatus;
    public final  TextView tvTime;
    // variables
    private OrderVo order;
    // runtime
    private long dirtyFlags = -1;
    static {
        includedLayouts = null;
        indexByViewId = new SparseIntArray();
        // root and ll_top are located by view id into slots 5 and 6; slots 0 to 4 hold the card
        // and the four bound TextViews.
        indexByViewId.put(R.id.root, 5);
        indexByViewId.put(R.id.ll_top, 6);
    }

    public ItemOrderListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 7 covers slots 0 through 6; each cast below must match the view type the
        // layout places in that slot, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, indexByViewId);
        this.llTop = (LinearLayout) bindings[6];
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        // llTop and root were found by id, so their tags are left as they are, unlike the card and
        // the four TextViews.
        this.root = (LinearLayout) bindings[5];
        this.tvDeviceModel = (TextView) bindings[1];
        this.tvDeviceModel.setTag(null);
        this.tvPreAmount = (TextView) bindings[2];
        this.tvPreAmount.setTag(null);
        this.tvStatus = (TextView) bindings[3];
        this.tvStatus.setTag(null);
        this.tvTime = (TextView) bindings[4];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the TextViews are cleared and the amount text is formatted
        // even before an order is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x2 is the full-rebind bit; with setOrder's 0x1 it forms the 0x3 mask
                    // that executeBindings tests.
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
            // Id 3 is the only id accepted and is cast to OrderVo; any other id returns false
            // without touching the order.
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
        // No fields are observed, so changes inside an OrderVo already set show only after
        // setOrder or invalidateAll is called again.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and clear happen under the lock that setOrder uses, so an order set
            // during binding keeps its dirty bit for the next pass.
            this.dirtyFlags = 0;
        }
        com.dw.xlj.vo.OrderVo order = this.order;
        java.lang.String orderDeviceModel = null;
        java.lang.String orderStatusStr = null;
        java.lang.String preAmountText = null;
        java.lang.String orderDateTime = null;
        java.lang.String orderPreAmount = null;

        // The money_unit pattern is read from tvPreAmount's resources on each pass and filled by
        // String.format; a null order still runs the format, passing a null amount.
        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null order, the device model, status and time stay null and those
                    // TextViews are cleared.
                    if (order != null) {
                        // read order.preAmount
                        orderPreAmount = order.getPreAmount();
                        // read order.dateTime
                        orderDateTime = order.getDateTime();
                        // read order.deviceModel
                        orderDeviceModel = order.getDeviceModel();
                        // read order.statusStr
                        orderStatusStr = order.getStatusStr();
                    }


                    // format order.preAmount with the money_unit string
                    preAmountText = String.format(tvPreAmount.getResources().getString(R.string.money_unit), orderPreAmount);
        }
        // All four TextViews are written in one pass, so a reused card keeps no text from the
        // previous order.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.tvDeviceModel, orderDeviceModel);
                TextViewBindingAdapter.setText(this.tvPreAmount, preAmountText);
                TextViewBindingAdapter.setText(this.tvStatus, orderStatusStr);
                TextViewBindingAdapter.setText(this.tvTime, orderDateTime);
        }
    }
    public static ItemOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates item_order_list against it and attaches
        // the result only if attachToRoot is true.
        return (ItemOrderListBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_list, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind before constructing.
        return bind(inflater.inflate(R.layout.item_order_list, null, false), bindingComponent);
    }
    public static ItemOrderListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_order_list_0" is accepted; any other tag, or none,
        // throws with the tag shown.
        if (!"layout/item_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderListBinding(bindingComponent, view);
    }
}
