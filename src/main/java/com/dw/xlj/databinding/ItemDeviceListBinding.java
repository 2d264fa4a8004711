/*
 * Binds a device list row. Four text views show a DeviceVo's equipment name and its memory, degree
 * and price, the last three each formatted through a string resource, and an image is found by id.
 * setDevice stores the device, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags and, when either bit is set, reads the device,
 * formats the strings and sets all four texts.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.R;
import com.dw.xlj.vo.DeviceVo;

public class ItemDeviceListBinding extends ViewDataBinding {
       
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    static {

        viewIds = new SparseIntArray();
        // Only slot 5, the phone image, is found by id. Slots 0 to 4 (the root and the four text
        // views) are the views whose tags the constructor clears.
        viewIds.put(R.id.iv_phone, 5);
    }

    public final ImageView ivPhone;
    private final LinearLayout rootLayout;
    private final TextView tvName;
    private final TextView tvMemory;
    private final TextView tvDegree;
    private final TextView tvPrice;

    private DeviceVo deviceVo;
    /**
     * Every bit starts set, but the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    public ItemDeviceListBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields are registered, so changes inside a DeviceVo do not trigger a
        // rebind; only setDevice or invalidateAll does.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIds);
        this.ivPhone = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvMemory = (TextView) bindings[2];
        this.tvMemory.setTag(null);
        this.tvDegree = (TextView) bindings[3];
        this.tvDegree.setTag(null);
        this.tvPrice = (TextView) bindings[4];
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        
            // Only id 3 is accepted and other ids return false. A value that is not a DeviceVo
            // throws ClassCastException.
            case 3 :
                setDevice((DeviceVo) variable);
                break;
            default:
                variableSet = false;
                break;
                    
        }
        return variableSet;
    }

    public void setDevice(DeviceVo Device) {
        this.deviceVo = Device;
        synchronized(this) {
            // Bit 0x1 marks a new device and, with the mask 0x3, makes the next pass rewrite all
            // four texts.
            dirtyFlags |= 0x1L;
        }
        // Reports property id 3, the same id setVariable uses for the device.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public DeviceVo getDevice() {
        return deviceVo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so flags set during the pass remain
            // for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String deviceEquipmentName = null;
        java.lang.String deviceMemory = null;
        com.dw.xlj.vo.DeviceVo device = deviceVo;
        java.lang.String deviceDegree = null;
        java.lang.String tvPriceAndroidStringMoneyDevicePrice = null;
        java.lang.String tvMemoryAndroidStringMemoryGDeviceMemory = null;
        java.lang.String tvDegreeAndroidStringNewDegreeDeviceDegree = null;
        java.lang.String devicePrice = null;

        // Example: after setDevice dirtyFlags holds 0x1, and 0x1 & 0x3 = 1; after construction it
        // holds 0x2, and 0x2 & 0x3 = 2. In either case the texts are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null device all four values stay null: the name text is set to null, and
                // the three format calls still run with null as their argument.
                if (device != null) {
                    // read device.equipmentName
                    deviceEquipmentName = device.getEquipmentName();
                    // read device.price
                    devicePrice = device.getPrice();
                    // read device.memory
                    deviceMemory = device.getMemory();
                    // read device.degree
                    deviceDegree = device.getDegree();
                }


                // read String.format(@string/money, device.price)
                tvPriceAndroidStringMoneyDevicePrice = String.format(tvPrice.getResources().getString(R.string.money), devicePrice);
                // read String.format(@string/memory_g, device.memory)
                tvMemoryAndroidStringMemoryGDeviceMemory = String.format(tvMemory.getResources().getString(R.string.memory_g), deviceMemory);
                // read String.format(@string/new_degree, device.degree)
                tvDegreeAndroidStringNewDegreeDeviceDegree = String.format(tvDegree.getResources().getString(R.string.new_degree), deviceDegree);
        }
        // All four texts are set together through TextViewBindingAdapter.setText, so each pass
        // rewrites every field even when only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, deviceEquipmentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemory, tvMemoryAndroidStringMemoryGDeviceMemory);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDegree, tvDegreeAndroidStringNewDegreeDeviceDegree);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidStringMoneyDevicePrice);
        }
    }
    /**
     * Overloads without a component use the default one. Those given a parent go through
     * DataBindingUtil.inflate, and the others inflate detached and call bind.
     */
    public static ItemDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemDeviceListBinding)DataBindingUtil.inflate(inflater, com.dw.xlj.R.layout.item_device_list, root, attachToRoot, bindingComponent);
    }
    public static ItemDeviceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDeviceListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.item_device_list, null, false), bindingComponent);
    }
    public static ItemDeviceListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDeviceListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_device_list_0" is accepted; any other tag, or a null
        // tag, throws RuntimeException.
        if (!"layout/item_device_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDeviceListBinding(bindingComponent, view);
    }
}
