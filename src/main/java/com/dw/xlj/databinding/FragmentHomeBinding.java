/*
 * Ties the inflated fragment_home view tree to a device value object and a home fragment. Three
 * text views are filled from the device, and clicks on two views go to the fragment. Each setter
 * stores its variable, sets that variable's dirty bit under the object's lock and requests a
 * rebind; executeBindings later takes and clears the bits and updates only the views whose inputs
 * changed. The static inflate and bind helpers all end in the constructor, which locates the views
 * and invalidates everything so the first pass writes every bound view.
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

public class FragmentHomeBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view resource ids to fixed slots 7 to 10 of the bindings array; slots 0 to 6 are
        // filled by mapBindings from the other bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.roll_view, 8);
        sViewsWithIds.put(R.id.iv_phone, 9);
        sViewsWithIds.put(R.id.layout_process, 10);
    }
    // views
    public final com.youth.banner.Banner banner;
    public final android.widget.Button btnAction;
    public final android.widget.ImageView ivPhone;
    public final android.widget.LinearLayout layoutProcess;
    /**
     * Private, so only executeBindings writes it; it receives the device's equipment name.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    public final com.dw.xlj.widgets.FreeSwipeRefreshLayout swipeRefreshLayout;
    public final com.dw.xlj.widgets.RollView rollView;
    public final android.widget.LinearLayout layoutContent;
    public final android.widget.TextView tvReclaim;
    // variables
    private com.dw.xlj.vo.DeviceVo mDeviceVo;
    private com.dw.xlj.ui.home.fragment.HomeFragment mHomeFragment;
    /**
     * Cached click listener, created on the first pass that has a non-null fragment and reused
     * after that; later passes only change the fragment it forwards to.
     */
    private OnClickListenerImpl mHomeHomeFragmentOnClickAndroidViewViewOnClickListener;
    // dirty bits: 0x1 deviceVo, 0x2 homeFragment, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots hold indices 0 to 10, and each cast below reads one fixed slot, so the slot
        // numbers must stay in step with sViewsWithIds and the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.banner = (com.youth.banner.Banner) bindings[7];
        this.btnAction = (android.widget.Button) bindings[6];
        // Views taken from numbered slots have their tag cleared after lookup, while the four
        // views found by id (banner, ivPhone, layoutProcess, rollView) keep theirs.
        this.btnAction.setTag(null);
        this.ivPhone = (android.widget.ImageView) bindings[9];
        this.layoutProcess = (android.widget.LinearLayout) bindings[10];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.swipeRefreshLayout = (com.dw.xlj.widgets.FreeSwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        this.rollView = (com.dw.xlj.widgets.RollView) bindings[8];
        this.layoutContent = (android.widget.LinearLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.tvReclaim = (android.widget.TextView) bindings[5];
        this.tvReclaim.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit 0x4, which both masks in
        // executeBindings (0x5 and 0x6) include, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR is enough, because 0x4 alone already
                // selects both branches of executeBindings.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the device and id 5 the fragment. Any other id returns false and changes
        // nothing, and a value of the wrong class for a known id fails in the cast with
        // ClassCastException.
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
        // The field is written before the bit is set under the lock, so a pass that later takes
        // the lock and sees 0x1 also reads this value.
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
            // Only the listener branch tests bit 0x2, so replacing the fragment leaves the three
            // text views alone.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.home.fragment.HomeFragment getHomeFragment() {
        return mHomeFragment;
    }

    /**
     * The superclass is given 0 observed fields, and this method returns false for every call, so
     * field changes never mark anything dirty here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs during this pass sets
        // fresh bits that schedule another pass, so its change is not lost.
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
        // Each variable is read once into a local, so the whole pass works on one value even if a
        // setter runs meanwhile.
        com.dw.xlj.vo.DeviceVo deviceVo = mDeviceVo;
        com.dw.xlj.ui.home.fragment.HomeFragment homeFragment = mHomeFragment;

        // Mask 0x5 is deviceVo (0x1) plus full rebind (0x4). After setDeviceVo alone the flags are
        // 0x1: 0x1 & 0x5 = 0x1 rebuilds the texts, while 0x1 & 0x6 = 0 leaves the listeners as
        // they are.
        if ((dirtyFlags & 0x5l) != 0) {



                // With a null device the three strings stay null. The format calls below still run
                // with null as their argument, and mboundView2 is given null text.
                if (deviceVo != null) {
                    // read deviceVo.memory
                    deviceVoMemory = deviceVo.getMemory();
                    // read deviceVo.equipmentName
                    deviceVoEquipmentName = deviceVo.getEquipmentName();
                    // read deviceVo.price
                    deviceVoPrice = deviceVo.getPrice();
                }


                // format @string/memory with deviceVo.memory
                androidStringMemoryMemory = java.lang.String.format(mboundView3.getResources().getString(R.string.memory), deviceVoMemory);
                // format @string/reclaim_highest_money with deviceVo.price
                androidStringReclaimHighestMoneyPrice = java.lang.String.format(mboundView4.getResources().getString(R.string.reclaim_highest_money), deviceVoPrice);
        }
        // Stays null when the fragment is null, so the two setOnClickListener calls below then
        // remove any listener.
        OnClickListenerImpl homeFragmentOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x6l) != 0) {



                // Reuses the cached listener, or creates it once, and points it at the current
                // fragment; setValue returns the listener itself here because the fragment is not
                // null.
                if (homeFragment != null) {
                    // read homeFragment::onClick
                    homeFragmentOnClickAndroidViewViewOnClickListener = ((mHomeHomeFragmentOnClickAndroidViewViewOnClickListener == null) ? (mHomeHomeFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHomeHomeFragmentOnClickAndroidViewViewOnClickListener).setValue(homeFragment);
                }
        }
        // Views are written only after all values are computed, and the same masks guard these
        // writes as guarded the reads above.
        if ((dirtyFlags & 0x5l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, deviceVoEquipmentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidStringMemoryMemory);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidStringReclaimHighestMoneyPrice);
        }
        if ((dirtyFlags & 0x6l) != 0) {

            // Both views share one listener instance, so the fragment's onClick tells them apart
            // by the View it receives.
            this.btnAction.setOnClickListener(homeFragmentOnClickAndroidViewViewOnClickListener);
            this.tvReclaim.setOnClickListener(homeFragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the fragment that clicks are forwarded to; setValue returns null for a null
         * fragment, so a listener holding null is not returned from it.
         */
        private com.dw.xlj.ui.home.fragment.HomeFragment value;
        public OnClickListenerImpl setValue(com.dw.xlj.ui.home.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not checked here; executeBindings installs the listener only after setValue
            // received a non-null fragment.
            this.value.onClick(arg0); 
        }
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the view tree under root and returns the binding for this
        // layout; the cast throws ClassCastException if that binding is not this class.
        return (FragmentHomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so that the root's tag is checked.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    public static FragmentHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, is refused with a
        // RuntimeException that reports the tag it found.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
