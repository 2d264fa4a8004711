/*
 * Binds the map layout to a GDMapActivity, and only to route clicks. Among its views are a map
 * view, a recycler list, a location icon and a title bar with a back button and a search text.
 * setActivity stores the activity, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * gives the back button and the search text one shared listener that forwards clicks to the
 * activity. Bit 0x2 is the full refresh that the constructor triggers, and the other views are
 * only exposed as fields for callers.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.xlj.BR;

public class FragmentGdMapBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // The title bar, map, centre line, location icon and list are found by id in slots 3 to 7.
        // The root, back button and search text in slots 0 to 2 are found by tag.
        viewIndexes.put(com.dw.xlj.R.id.layout_title, 3);
        viewIndexes.put(com.dw.xlj.R.id.map_view, 4);
        viewIndexes.put(com.dw.xlj.R.id.line_center_vertical, 5);
        viewIndexes.put(com.dw.xlj.R.id.iv_location, 6);
        viewIndexes.put(com.dw.xlj.R.id.list_view, 7);
    }
    // views
    public final android.widget.ImageView backButton;
    public final android.widget.ImageView locationIcon;
    public final android.widget.LinearLayout titleLayout;
    public final android.view.View centerLine;
    public final android.support.v7.widget.RecyclerView listView;
    public final com.amap.api.maps2d.MapView mapView;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView searchText;
    // variables
    private com.dw.xlj.ui.fragment.GDMapActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Eight slots are mapped. Only the three tag-found views have their tags cleared, and
     * invalidateAll queues the first pass that wires the clicks.
     */
    public FragmentGdMapBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexes);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.locationIcon = (android.widget.ImageView) bindings[6];
        this.titleLayout = (android.widget.LinearLayout) bindings[3];
        this.centerLine = (android.view.View) bindings[5];
        this.listView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.mapView = (com.amap.api.maps2d.MapView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchText = (android.widget.TextView) bindings[2];
        this.searchText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, which falls inside the 0x3 mask, so the next pass rebuilds the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check runs under the same lock the setter and the pass use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 5 is cast to GDMapActivity and stored. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                setActivity((com.dw.xlj.ui.fragment.GDMapActivity) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, notifies BR.page observers and requests a rebind. The listeners change in
     * executeBindings.
     */
    public void setActivity(com.dw.xlj.ui.fragment.GDMapActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.GDMapActivity getActivity() {
        return mActivity;
    }

    /**
     * With zero observed fields registered, no field change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock before evaluating, so a change made during the
     * pass schedules another one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dw.xlj.ui.fragment.GDMapActivity activity = mActivity;
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListenerImplJavaLangObjectNull = null;

        // Example: flags 0x1 or 0x2 each give a nonzero result with 0x3, so either the setter or a
        // full refresh recomputes the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // The listener is created on the first non-null activity and reused afterwards,
                // with setValue retargeting it.
                if (activity != null) {
                    // read (activity)::onClick
                    activityOnClickAndroidViewViewOnClickListenerImplJavaLangObjectNull = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one listener, so the activity's onClick must tell them apart by the
            // view it receives. A null activity clears both handlers.
            this.backButton.setOnClickListener(activityOnClickAndroidViewViewOnClickListenerImplJavaLangObjectNull);
            this.searchText.setOnClickListener(activityOnClickAndroidViewViewOnClickListenerImplJavaLangObjectNull);
        }
    }

    public static FragmentGdMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGdMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentGdMapBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dw.xlj.R.layout.fragment_gd_map, root, attachToRoot, bindingComponent);
    }
    public static FragmentGdMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then checks the tag through bind.
     */
    public static FragmentGdMapBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.fragment_gd_map, null, false), bindingComponent);
    }
    public static FragmentGdMapBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root tag must be "layout/fragment_gd_map_0", or a RuntimeException naming the tag it
     * found is thrown.
     */
    public static FragmentGdMapBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_gd_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGdMapBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dw.xlj.ui.fragment.GDMapActivity value;
        /**
         * Returns null for a null activity, so the views get no listener instead of one that
         * cannot forward.
         */
        public OnClickListenerImpl setValue(com.dw.xlj.ui.fragment.GDMapActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the click and its view to the activity's onClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
