/*
 * Connects the emergency-contact layout to an AuthEmergencyContactActivity and to an included
 * toolbar layout that has its own LayoutToolbarBinding. The constructor resolves fourteen slots
 * from mapBindings, registers the toolbar as a child binding and queues a full rebind that also
 * reaches the toolbar. setContactActivity, or setVariable with BR.page, records the activity and
 * requests a rebind. executeBindings clears dirtyFlags under the lock, installs one shared
 * listener on the four contact and relation rows when the activity or full-invalidate bits are
 * set, and always runs the toolbar's pending bindings afterwards.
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

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.info.AuthEmergencyContactActivity;

public class FragmentAuthContactBinding extends ViewDataBinding {
    /**
     * Sized 14 to match the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Id-mapped slots 6 to 13; slots 0 to 4 are found through view tags and slot 5 is the included
     * toolbar.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Child binding for the included toolbar; observed as local field 0 through onFieldChange.
     */
    public final LayoutToolbarBinding toolbar;
    public final ImageView relationIcon;
    public final ImageView secondRelationIcon;
    public final LinearLayout relationLayout;
    private final LinearLayout rootLayout;
    public final LinearLayout contactLayout;
    public final LinearLayout secondRelationLayout;
    public final LinearLayout secondContactLayout;
    public final TextView contactName;
    public final TextView secondContactName;
    public final TextView relationText;
    public final TextView secondRelationText;
    public final TextView relationshipLabel;
    public final TextView secondRelationshipLabel;
    private AuthEmergencyContactActivity contactActivity;
    /**
     * One instance for the binding's lifetime, retargeted at whichever activity is current.
     */
    private com.dw.xlj.databinding.FragmentAuthContactBinding.OnClickListenerImpl onClickListener;
    // bit 0: toolbar changed, bit 1: activity changed, bit 2: invalidate all
    private long dirtyFlags;

    /**
     * Every click from any of the four rows arrives at the activity's onClick with the clicked
     * view, which is how the activity tells them apart.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AuthEmergencyContactActivity activity;

        public OnClickListenerImpl withActivity(AuthEmergencyContactActivity value) {
            this.activity = value;
            // A null activity yields null so callers can clear listeners with the result;
            // executeBindings only passes a non-null activity.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Only reached on views where executeBindings installed this listener, which it does
            // only with a non-null activity.
            this.activity.onClick(arg0);
        }
    }

    static {
        // Inside the view at slot 0, an include tagged layout_toolbar is bound with
        // R.layout.layout_toolbar and placed in slot 5.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_relationship1, 6);
        sViewsWithIds.put(R.id.tv_relation, 7);
        sViewsWithIds.put(R.id.iv_relation, 8);
        sViewsWithIds.put(R.id.tv_contact_name, 9);
        sViewsWithIds.put(R.id.tv_relationship2, 10);
        sViewsWithIds.put(R.id.tv_relation1, 11);
        sViewsWithIds.put(R.id.iv_relation1, 12);
        sViewsWithIds.put(R.id.tv_contact_name1, 13);
    }

    public FragmentAuthContactBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observed local field, the toolbar at id 0.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.relationIcon = (ImageView) bindings[8];
        this.secondRelationIcon = (ImageView) bindings[12];
        // The four row layouts at slots 1 to 4 carry tags used for lookup, which are cleared here
        // once found.
        this.relationLayout = (LinearLayout) bindings[4];
        this.relationLayout.setTag(null);
        this.contactLayout = (LinearLayout) bindings[1];
        this.contactLayout.setTag(null);
        this.secondRelationLayout = (LinearLayout) bindings[3];
        this.secondRelationLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondContactLayout = (LinearLayout) bindings[2];
        this.secondContactLayout.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[5];
        // Registers the toolbar as a child of this binding so its changes and rebinds are tied to
        // this one.
        setContainedBinding(this.toolbar);
        this.contactName = (TextView) bindings[9];
        this.secondContactName = (TextView) bindings[13];
        this.relationText = (TextView) bindings[7];
        this.secondRelationText = (TextView) bindings[11];
        this.relationshipLabel = (TextView) bindings[6];
        this.secondRelationshipLabel = (TextView) bindings[10];
        setRootTag(root);
        // Sets dirtyFlags to 4, overwriting the -1 assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2; with mask 6 in executeBindings, 4 & 6 = 4 so listeners are reapplied.
            this.dirtyFlags = 4;
        }
        // Cascades the full invalidation into the toolbar, so both layouts are rebound on the next
        // pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The local flags are checked under the lock, then the toolbar is asked; pending work in
        // either counts.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.page is handled; a value not of type AuthEmergencyContactActivity fails the
        // cast.
        switch (variableId) {
            case BR.page:
                setContactActivity((AuthEmergencyContactActivity) variable);
                return true;
            default:
                return false;
        }
    }

    public void setContactActivity(AuthEmergencyContactActivity ContactActivity) {
        this.contactActivity = ContactActivity;
        synchronized (this) {
            // Bit 1, ORed in so a pending invalidate-all (4) becomes 6 and is not lost.
            this.dirtyFlags |= 2;
        }
        // Notifies BR.page property callbacks before scheduling the rebind.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    public AuthEmergencyContactActivity getContactActivity() {
        return this.contactActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // Local field 0 is the toolbar; any other id is not handled and returns false.
        switch (localFieldId) {
            case 0:
                handled = markToolbarDirty((LayoutToolbarBinding) object, fieldId);
                break;
        }
        return handled;
    }

    private boolean markToolbarDirty(LayoutToolbarBinding object, int fieldId) {
        boolean handled = false;
        // Only the BR.all notification marks bit 0; other field ids from the toolbar return false
        // and set nothing.
        switch (fieldId) {
            case BR.all:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                handled = true;
                break;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing in one locked step means changes arriving during the view work
            // set new bits for a later pass.
            this.dirtyFlags = 0;
        }
        AuthEmergencyContactActivity contactActivity = this.contactActivity;
        com.dw.xlj.databinding.FragmentAuthContactBinding.OnClickListenerImpl onClickListenerImpl = null;
        // Mask 6 selects bits 1 and 2 only, so a toolbar-only change (1 & 6 = 0) leaves the row
        // listeners untouched.
        if ((dirtyFlags & 6) != 0 && contactActivity != null) {
            if (this.onClickListener == null) {
                OnClickListenerImpl onClickListenerImpl2 = new OnClickListenerImpl();
                this.onClickListener = onClickListenerImpl2;
                onClickListenerImpl = onClickListenerImpl2;
            } else {
                onClickListenerImpl = this.onClickListener;
            }
            onClickListenerImpl = onClickListenerImpl.withActivity(contactActivity);
        }
        if ((dirtyFlags & 6) != 0) {
            // When the activity is null the listener variable is still null, so all four rows lose
            // their click handling.
            this.relationLayout.setOnClickListener(onClickListenerImpl);
            this.contactLayout.setOnClickListener(onClickListenerImpl);
            this.secondRelationLayout.setOnClickListener(onClickListenerImpl);
            this.secondContactLayout.setOnClickListener(onClickListenerImpl);
        }
        // Runs unconditionally so the toolbar's own pending bindings execute even when nothing
        // here was dirty.
        executeBindingsOn(this.toolbar);
    }

    public static FragmentAuthContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAuthContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates R.layout.fragment_auth_contact and creates
        // this binding for the root.
        return (FragmentAuthContactBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_auth_contact, root, attachToRoot, bindingComponent);
    }

    public static FragmentAuthContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAuthContactBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and validates the root through bind.
        return bind(inflater.inflate(R.layout.fragment_auth_contact, null, false), bindingComponent);
    }

    public static FragmentAuthContactBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAuthContactBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws a RuntimeException
        // carrying the actual tag.
        if ("layout/fragment_auth_contact_0".equals(view.getTag())) {
            return new FragmentAuthContactBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
