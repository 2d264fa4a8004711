/*
 * Binds a LogisticsVo to one row of an order progress axis, writing only its date-time into
 * tvDateTime. The constructor maps six slots and queues a full rebind. The axis image, the header
 * and footer views and tvContent are found by id and exposed as public references, and this
 * binding writes nothing to them. setLogistics stores the object and sets a dirty bit, and
 * executeBindings takes and clears the bits under the lock before setting the text.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.R;
import com.dw.xlj.vo.LogisticsVo;

public class ItemOrderProgressAxisBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray indexByViewId;
    // views
    public final  ImageView ivAxis;
    private final  LinearLayout rootLayout;
    public final  TextView tvContent;
    public final  TextView tvDateTime;
    public final  View vAxisFooter;
    public final  View vAxisHeader;
    // variables
    private LogisticsVo logistics;
    // runtime
    private long dirtyFlags = -1;
    static {
        includedLayouts = null;
        indexByViewId = new SparseIntArray();
        // Four views are placed by id into slots 2 to 5; slot 0 is the root layout and slot 1 the
        // bound date TextView.
        indexByViewId.put(R.id.v_axis_header, 2);
        indexByViewId.put(R.id.iv_axis, 3);
        indexByViewId.put(R.id.v_axis_footer, 4);
        indexByViewId.put(R.id.tv_content, 5);
    }

    public ItemOrderProgressAxisBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 must cover slots 0 to 5; each cast must match the view type the layout puts
        // in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, indexByViewId);
        this.ivAxis = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[5];
        this.tvDateTime = (TextView) bindings[1];
        // Only the root and tvDateTime are bound, so only their tags are cleared; the id-mapped
        // views keep theirs.
        this.tvDateTime.setTag(null);
        this.vAxisFooter = (View) bindings[4];
        this.vAxisHeader = (View) bindings[2];
        setRootTag(root);
        // The first pass writes null into tvDateTime, clearing it until a LogisticsVo is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x2 is the full-rebind bit and setLogistics adds 0x1; executeBindings acts
                    // when either is set.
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
            // Id 3 is the only id accepted and is cast to LogisticsVo; other ids return false.
            case 3 :
                setLogistics((LogisticsVo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
                return variableSet;
    }

    public void setLogistics(LogisticsVo logistics) {
        this.logistics = logistics;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public LogisticsVo getLogistics() {
        return logistics;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a LogisticsVo changed in place is not shown again until
        // setLogistics or invalidateAll runs.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking the flags and clearing them under the lock keeps a setLogistics made during
            // the pass for the next rebind.
            this.dirtyFlags = 0;
        }
        com.dw.xlj.vo.LogisticsVo logistics = this.logistics;
        java.lang.String logisticsDateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // A null logistics object leaves the date null, which clears the TextView.
                    if (logistics != null) {
                        // read logistics.dateTime
                        logisticsDateTime = logistics.getDateTime();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // This is the only view write in the binding; the other axis views keep whatever
                // the layout or other code gives them.
                TextViewBindingAdapter.setText(this.tvDateTime, logisticsDateTime);
        }
    }
    public static ItemOrderProgressAxisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderProgressAxisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates item_order_progress_axis against it and
        // attaches the result only if attachToRoot is true.
        return (ItemOrderProgressAxisBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_progress_axis, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderProgressAxisBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderProgressAxisBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_progress_axis, null, false), bindingComponent);
    }
    public static ItemOrderProgressAxisBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderProgressAxisBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the "layout/item_order_progress_axis_0" tag is accepted; any other tag, or none,
        // throws with the tag shown.
        if (!"layout/item_order_progress_axis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderProgressAxisBinding(bindingComponent, view);
    }
}
