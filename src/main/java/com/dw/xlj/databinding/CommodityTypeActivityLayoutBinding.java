/*
 * Data binding for the category screen. It looks up the layout's four views once and holds the
 * activity as its only variable. On each rebind it gives backImg a click listener that forwards to
 * that activity. setActivity sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock, and rewires backImg when either bit is set.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dw.xlj.BR;
import com.dw.xlj.R;

/**
 * Binds the category layout. backImg sends its clicks to the activity's onClick.
 */
public class CommodityTypeActivityLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each keyed by id to its slot in the
     * bindings array: typeList to 2, goodsList to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_list, 2);
        sViewsWithIds.put(R.id.goods_list, 3);
    }
    // views
    public final android.widget.ImageView backImg;
    public final android.support.v7.widget.RecyclerView goodsList;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView typeList;
    // variables
    private com.dw.xlj.ui.home.activity.CommodityTypeActivity activity;
    // listeners
    private OnClickListenerImpl mClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommodityTypeActivityLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 4 slots. Slot 0 (the root) and slot 1 (backImg) are found by their
        // binding tags, and slots 2 and 3 come from sViewsWithIds. The two tags are then cleared
        // with setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backImg = (android.widget.ImageView) bindings[1];
        this.backImg.setTag(null);
        this.goodsList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeList = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets backImg's listener even if no
        // activity was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests 0x3, so this bit alone
                // makes it rewire backImg.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                setActivity((com.dw.xlj.ui.home.activity.CommodityTypeActivity) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(com.dw.xlj.ui.home.activity.CommodityTypeActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        com.dw.xlj.ui.home.activity.CommodityTypeActivity activity = this.activity;

        // True for bit 0x1 (activity set) or bit 0x2 (invalidate all). With a null activity the
        // listener stays null, so backImg's click listener is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backImg.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }

    public static CommodityTypeActivityLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's binding tag, for example
        // when the view was inflated from another layout.
        if (!"layout/commodity_type_activity_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommodityTypeActivityLayoutBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dw.xlj.ui.home.activity.CommodityTypeActivity value;

        /**
         * One instance is reused across rebinds and repointed at the current activity. A null
         * activity returns null instead of this, so backImg gets no listener.
         */
        public OnClickListenerImpl setValue(com.dw.xlj.ui.home.activity.CommodityTypeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whatever activity setValue last stored.
            this.value.onClick(arg0); 
        }
    }
}
