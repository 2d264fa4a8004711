/*
 * Binds the fragment_about_us layout, a scroll view around a column of three menu text views and a
 * version text view, to an AboutUsFragment and a CompanyInfoVo. Setting the fragment sets dirty
 * bit 2 and requests a rebind. executeBindings then attaches one shared listener to all three menu
 * views, and that listener forwards clicks to the fragment's onClick. Only tv_version is located
 * through the id map; mapBindings reaches the other views by their tags, which the constructor
 * then clears.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.AboutUsFragment;
import com.dw.xlj.vo.CompanyInfoVo;

public class FragmentAboutUsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0–4 (scroll view, content column, three menus) need no id entry, so the single id
        // takes slot 5, and mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.tv_version, 5);
    }
    // views
    private final NestedScrollView nestedScroll;
    private final LinearLayout contentLayout;
    public final TextView tvMenu1;
    public final TextView tvMenu2;
    public final TextView tvMenu3;
    public final TextView tvVersion;
    // variables
    private CompanyInfoVo companyInfo;
    private AboutUsFragment fragment;
    // listeners
    private OnClickListenerImpl clickListener;

    // status bits
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-invalidate bit. Because it falls inside mask 6, the next pass
            // reinstalls the menu listeners.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public FragmentAboutUsBinding(DataBindingComponent bindingComponent, View root) {
        // No local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.nestedScroll = (NestedScrollView) bindings[0];
        // The scroll view and the column inside it are held in fields, and their marker tags are
        // cleared, as are the menus' tags below.
        this.nestedScroll.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.tvMenu1 = (TextView) bindings[2];
        this.tvMenu1.setTag(null);
        this.tvMenu2 = (TextView) bindings[3];
        this.tvMenu2.setTag(null);
        this.tvMenu3 = (TextView) bindings[4];
        this.tvMenu3.setTag(null);
        this.tvVersion = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.data is the binding id of companyInfo, BR.page the one of fragment
        if (BR.data == variableId) {
            setCompanyInfo((CompanyInfoVo) variable);
        } else if (BR.page == variableId) {
            setFragment((AboutUsFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCompanyInfo(CompanyInfoVo companyInfo) {
        this.companyInfo = companyInfo;
    }
    public CompanyInfoVo getCompanyInfo() {
        return companyInfo;
    }

    public void setFragment(AboutUsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 2 marks the fragment as changed; with mask 6, the next executeBindings rebuilds
            // the menu listeners.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public AboutUsFragment getFragment() {
        return fragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        // Read once, so all three menus are wired to the same fragment within a pass.
        AboutUsFragment fragment = this.fragment;

        // Example: right after construction the flags are 4, and 4&6 = 4; after setFragment they
        // include 2, and 2&6 = 2. Either value sends the pass into listener recomputation.
        if ((dirtyFlags & 6) != 0) {



                // A null fragment leaves the listener null, and the block below then clears click
                // handling on all three menus.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).init(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 6) != 0) {

            // All three menus share one listener; the fragment's onClick receives the pressed view
            // and must tell them apart itself.
            this.tvMenu1.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvMenu2.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvMenu3.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can require a rebind.
        return false;
    }

    public static FragmentAboutUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAboutUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAboutUsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, root, attachToRoot, bindingComponent);
    }
    public static FragmentAboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAboutUsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_about_us, null, false), bindingComponent);
    }
    public static FragmentAboutUsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAboutUsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_about_us is accepted. Because the constructor clears
        // that tag, binding the same view again throws.
        if (!"layout/fragment_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAboutUsBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AboutUsFragment fragment;
        /**
         * One instance is cached in clickListener and re-pointed on every rebind. A null fragment
         * yields null, so no listener with a null target is installed.
         */
        public OnClickListenerImpl init(AboutUsFragment fragment) {
            this.fragment = fragment;
            return this.fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Depends on init having received a non-null fragment; executeBindings only installs
            // this listener when that holds.
            this.fragment.onClick(view);
        }
    }

}
