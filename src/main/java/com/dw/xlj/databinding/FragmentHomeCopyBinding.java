/*
 * Binds the fragment_home_copy view tree to a device value object and a home fragment. Three text
 * views are filled from the device, and a button and a text view forward clicks to the fragment.
 * Setters record their variable, set a dirty bit under the lock and request a rebind;
 * executeBindings takes the bits, clears them and updates only the affected views. Every inflate
 * and bind path builds the binding through the constructor, which locates the views and marks a
 * full rebind.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.xlj.BR;
import com.dw.xlj.R;

public class FragmentHomeCopyBinding extends ViewDataBinding {
    /**
     * There are no included layouts to map.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Resource ids here are looked up by id into slots 6 to 9; the view with id root lands in
        // slot 6, which the constructor stores as layoutContent.
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.roll_view, 8);
        sViewsWithIds.put(R.id.iv_phone, 9);
    }
    // views
    public final com.youth.banner.Banner banner;
    public final android.widget.Button btnAction;
    public final android.widget.ImageView ivPhone;
    /**
     * Private text views that only executeBindings fills: slot 1 receives the equipment name, slot
     * 2 the formatted memory text and slot 3 the formatted price text.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final com.dw.xlj.widgets.FreeSwipeRefreshLayout swipeRefreshLayout;
    public final com.dw.xlj.widgets.RollView rollView;
    public final android.widget.LinearLayout layoutContent;
    public final android.widget.TextView tvReclaim;
    // variables
    private com.dw.xlj.vo.DeviceVo mDeviceVo;
    private com.dw.xlj.ui.home.fragment.HomeFragment mHomeFragment;
    /**
     * Created lazily on the first pass that has a non-null fragment and kept afterwards, so later
     * passes only retarget it.
     */
    private OnClickListenerImpl mHomeHomeFragmentOnClickAndroidViewViewOnClickListener;
    // dirty bits: 0x1 deviceVo, 0x2 homeFragment, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public FragmentHomeCopyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, indices 0 to 9, with 9 as the highest slot in sViewsWithIds; each field below
        // reads one fixed slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.banner = (com.youth.banner.Banner) bindings[7];
        this.btnAction = (android.widget.Button) bindings[5];
        // Slot views have their tag cleared after lookup, while the views found by id (banner,
        // ivPhone, layoutContent, rollView) keep their tags.
        this.btnAction.setTag(null);
        this.ivPhone = (android.widget.ImageView) bindings[9];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeRefreshLayout = (com.dw.xlj.widgets.FreeSwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        this.rollView = (com.dw.xlj.widgets.RollView) bindings[8];
        this.layoutContent = (android.widget.LinearLayout) bindings[6];
        this.tvReclaim = (android.widget.TextView) bindings[4];
        this.tvReclaim.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings pass writes all three texts and both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both masks 0x5 and 0x6, so overwriting any earlier bits
                // loses nothing.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including bits set during a running pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches id 2 to setDeviceVo and id 5 to setHomeFragment. Unknown ids return false,
        // and a mistyped value throws ClassCastException at the cast.
        switch (variableId) {
            case 2 :
                setDeviceVo((com.dw.xlj.vo.DeviceVo) variable);
                break;
            case 5 :
                setHomeFragment((com.dw.xlj.ui.home.fragment.HomeFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDeviceVo(com.dw.xlj.vo.DeviceVo deviceVo) {
        // Stored before the locked flag update, so the next pass that reads bit 0x1 under the lock
        // also sees this object.
        this.mDeviceVo = deviceVo;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.dw.xlj.vo.DeviceVo getDeviceVo() {
        return mDeviceVo;
    }
    public void setHomeFragment(com.dw.xlj.ui.home.fragment.HomeFragment homeFragment) {
        this.mHomeFragment = homeFragment;
        synchronized(this) {
            // Bit 0x2 is tested only by the listener branch, so a new fragment does not reformat
            // the texts.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.home.fragment.HomeFragment getHomeFragment() {
        return mHomeFragment;
    }

    /**
     * The superclass is given no observed fields, and this always answers false, so field changes
     * cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the flags atomically; bits set by a concurrent setter after this point
        // trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceVoMemory = null;
        java.lang.String androidStringMemoryMemory = null;
        java.lang.String deviceVoEquipmentName = null;
        java.lang.String deviceVoPrice = null;
        java.lang.String androidStringReclaimHighestMoneyPrice = null;
        // Both variables are read once, so every branch below uses the same objects.
        com.dw.xlj.vo.DeviceVo deviceVo = mDeviceVo;
        com.dw.xlj.ui.home.fragment.HomeFragment homeFragment = mHomeFragment;

        // For example, invalidateAll leaves the flags at 0x4, so 0x4 & 0x5 = 0x4 runs this branch
        // and 0x4 & 0x6 = 0x4 runs the listener branch as well.
        if ((dirtyFlags & 0x5l) != 0) {



                // A null device skips the three getters. The format calls below still receive
                // null, and mboundView1 gets null text.
                if (deviceVo != null) {
                    // read deviceVo.memory
                    deviceVoMemory = deviceVo.getMemory();
                    // read deviceVo.equipmentName
                    deviceVoEquipmentName = deviceVo.getEquipmentName();
                    // read deviceVo.price
                    deviceVoPrice = deviceVo.getPrice();
                }


                // format @string/memory with deviceVo.memory
                androidStringMemoryMemory = java.lang.String.format(mboundView2.getResources().getString(R.string.memory), deviceVoMemory);
                // format @string/reclaim_highest_money with deviceVo.price
                androidStringReclaimHighestMoneyPrice = java.lang.String.format(mboundView3.getResources().getString(R.string.reclaim_highest_money), deviceVoPrice);
        }
        // Left null when no fragment is set, which makes the setOnClickListener calls below detach
        // the old listener.
        OnClickListenerImpl homeFragmentOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x6l) != 0) {



                // The single cached listener is pointed at the current fragment; a non-null
                // fragment makes setValue return the listener itself.
                if (homeFragment != null) {
                    // read homeFragment::onClick
                    homeFragmentOnClickAndroidViewViewOnClickListener = ((mHomeHomeFragmentOnClickAndroidViewViewOnClickListener == null) ? (mHomeHomeFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHomeHomeFragmentOnClickAndroidViewViewOnClickListener).setValue(homeFragment);
                }
        }
        // Writes the views with the same 0x5 test as the reads, so texts are set only when the
        // device or a full rebind is pending.
        if ((dirtyFlags & 0x5l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, deviceVoEquipmentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidStringMemoryMemory);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidStringReclaimHighestMoneyPrice);
        }
        if ((dirtyFlags & 0x6l) != 0) {

            // One listener serves both views; the fragment's onClick receives the clicked View to
            // tell them apart.
            this.btnAction.setOnClickListener(homeFragmentOnClickAndroidViewViewOnClickListener);
            this.tvReclaim.setOnClickListener(homeFragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of forwarded clicks; setValue returns null instead of a listener that would
         * forward to null.
         */
        private com.dw.xlj.ui.home.fragment.HomeFragment value;
        public OnClickListenerImpl setValue(com.dw.xlj.ui.home.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check here, because executeBindings installs the listener only after a
            // non-null setValue.
            this.value.onClick(arg0); 
        }
    }
    public static FragmentHomeCopyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeCopyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the tree under root and creates the binding for
        // fragment_home_copy; the cast fails if another binding class comes back.
        return (FragmentHomeCopyBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home_copy, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeCopyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeCopyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent and passes the result through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_home_copy, null, false), bindingComponent);
    }
    public static FragmentHomeCopyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeCopyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; any other value, null included, raises a
        // RuntimeException that quotes the tag.
        if (!"layout/fragment_home_copy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeCopyBinding(bindingComponent, view);
    }
}
