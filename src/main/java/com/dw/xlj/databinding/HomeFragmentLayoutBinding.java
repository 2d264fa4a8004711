/*
 * Binds the home screen layout, with 19 view slots, a device value and a HomeFragment. Its only
 * data-driven behaviour is one click listener shared by the two top panels and the activity and
 * service images, and each click is forwarded to the fragment's onClick with the clicked view.
 * dirtyFlags is guarded by locking on the binding and uses 0x2 for a new fragment and 0x4 for a
 * full invalidation; executeBindings acts when either bit is set. The device is stored here but
 * never read during binding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.home.fragment.HomeFragment;
import com.dw.xlj.vo.DeviceVo;
import com.dw.xlj.widgets.FreeSwipeRefreshLayout;
import com.dw.xlj.widgets.MyGridView;
import com.youth.banner.Banner;

public class HomeFragmentLayoutBinding extends ViewDataBinding {
       
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    static {

        // Slots 5 to 18 are found by id. Slots 0 to 4 (the refresh layout, the two top panels and
        // the activity and service images) are the views whose tags the constructor clears.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.root, 5);
        viewIds.put(R.id.iv_show_banner, 6);
        viewIds.put(R.id.banner, 7);
        viewIds.put(R.id.top1_img_1, 8);
        viewIds.put(R.id.top1_title, 9);
        viewIds.put(R.id.iv_right, 10);
        viewIds.put(R.id.top1_img_2, 11);
        viewIds.put(R.id.top1_img_3, 12);
        viewIds.put(R.id.top2_img_1, 13);
        viewIds.put(R.id.top2_title, 14);
        viewIds.put(R.id.imageView, 15);
        viewIds.put(R.id.top2_img_2, 16);
        viewIds.put(R.id.top2_img_3, 17);
        viewIds.put(R.id.grid_view, 18);
    }

    public final Banner banner;
    public final MyGridView gridView;
    public final ImageView imageView;
    public final ImageView ivActivity;
    public final ImageView ivService;
    public final ImageView ivRight;
    public final ImageView ivShowBanner;
    public final FreeSwipeRefreshLayout refreshLayout;
    public final LinearLayout rootLayout;
    public final ImageView ivTop1Img1;
    public final ImageView ivTop1Img2;
    public final ImageView ivTop1Img3;
    public final RelativeLayout layoutTop1;
    public final TextView tvTop1Title;
    public final ImageView ivTop2Img1;
    public final ImageView ivTop2Img2;
    public final ImageView ivTop2Img3;
    public final RelativeLayout layoutTop2;
    public final TextView tvTop2Title;

    private DeviceVo deviceVo;
    private HomeFragment homeFragment;
    private OnClickListenerImpl onClickListener;
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces this with 0x4.
     */
    private long dirtyFlags = -1L;
    public HomeFragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields are reserved, so onFieldChange has nothing to handle and always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, HomeFragmentLayoutBinding.includedLayouts, viewIds);

        this.banner = (Banner) bindings[7];
        this.gridView = (MyGridView) bindings[18];
        this.imageView = (ImageView) bindings[15];
        this.ivActivity = (ImageView) bindings[3];
        this.ivActivity.setTag(null);
        this.ivService = (ImageView) bindings[4];
        this.ivService.setTag(null);
        this.ivRight = (ImageView) bindings[10];
        this.ivShowBanner = (ImageView) bindings[6];
        // The swipe-refresh layout in slot 0 is the root, while rootLayout is a child in slot 5
        // found by id.
        this.refreshLayout = (FreeSwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[5];
        this.ivTop1Img1 = (ImageView) bindings[8];
        this.ivTop1Img2 = (ImageView) bindings[11];
        this.ivTop1Img3 = (ImageView) bindings[12];
        this.layoutTop1 = (RelativeLayout) bindings[1];
        this.layoutTop1.setTag(null);
        this.tvTop1Title = (TextView) bindings[9];
        this.ivTop2Img1 = (ImageView) bindings[13];
        this.ivTop2Img2 = (ImageView) bindings[16];
        this.ivTop2Img3 = (ImageView) bindings[17];
        this.layoutTop2 = (RelativeLayout) bindings[2];
        this.layoutTop2.setTag(null);
        this.tvTop2Title = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x2 is dropped; 0x4 alone still
                // passes the 0x6 check, so the listener is rebuilt anyway.
                dirtyFlags = 0x4L;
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
        
            // Id 2 sets the device, id 5 sets the fragment, and any other id returns false. A
            // value of the wrong type throws ClassCastException.
            case 2 :
                setDevice((DeviceVo) variable);
                break;
            case 5 :
                setFragment((HomeFragment) variable);
                break;
            default:
                variableSet = false;
                break;
                    
        }
        return variableSet;
    }

    public void setDevice(DeviceVo Device) {
        // Only stores the value: no flag is set and no rebind is requested.
        this.deviceVo = Device;
    }
    public DeviceVo getDevice() {
        return deviceVo;
    }

    public void setFragment(HomeFragment Fragment) {
        this.homeFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild the shared listener, or clear it when the
            // fragment is null.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public HomeFragment getFragment() {
        return homeFragment;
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
            // The flags are copied and cleared under the lock, so bits set during the pass carry
            // over to the next one.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        com.dw.xlj.ui.home.fragment.HomeFragment fragment = homeFragment;

        // Example: after construction dirtyFlags is 0x4, and 0x4 & 0x6 = 0x4, so this block runs;
        // after setFragment alone it is 0x2, and 0x2 & 0x6 = 0x2, so it runs as well.
        if ((dirtyFlags & 0x6L) != 0) {



                if (fragment != null) {
                    // A single OnClickListenerImpl is created once and reused, and setValue
                    // retargets it at the current fragment.
                    fragmentOnClickAndroidViewViewOnClickListener = (((onClickListener == null) ? (onClickListener = new OnClickListenerImpl()) : onClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All four views get the same listener, or null when there is no fragment, which
            // removes their click handling.
            this.ivActivity.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ivService.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.layoutTop1.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.layoutTop2.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HomeFragment value;
        public OnClickListenerImpl setValue(HomeFragment value) {
            this.value = value;
            // A null fragment gives a null result, so the views are cleared rather than given a
            // listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    
    }
    /**
     * Overloads without a component use the default one. Those without a parent inflate detached
     * and call bind.
     */
    public static HomeFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeFragmentLayoutBinding)DataBindingUtil.inflate(inflater, com.dw.xlj.R.layout.home_fragment_layout, root, attachToRoot, bindingComponent);
    }
    public static HomeFragmentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFragmentLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.home_fragment_layout, null, false), bindingComponent);
    }
    public static HomeFragmentLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFragmentLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/home_fragment_layout_0" is accepted; any other tag, or a null
        // tag, throws RuntimeException.
        if (!"layout/home_fragment_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragmentLayoutBinding(bindingComponent, view);
    }
}
