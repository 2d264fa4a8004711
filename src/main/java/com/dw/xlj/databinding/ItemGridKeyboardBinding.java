/*
 * Binds one String label to the key button of a keyboard grid item and exposes the delete icon as
 * a plain view reference. The constructor maps the inflated views into fields and queues a full
 * rebind. setLabel, or setVariable with id 3, stores the label and marks it dirty. executeBindings
 * later reads and clears the dirty bits under the object's lock and writes the text onto
 * keyButton. Every static inflate and bind method ends in the constructor.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dw.xlj.R;

public class ItemGridKeyboardBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to fixed slots in the mapBindings array; iv_delete lands in slot 2, which the
     * constructor casts to ImageView.
     */
    private static final SparseIntArray indexByViewId;
    // views
    public final Button keyButton;
    public final ImageView deleteIcon;
    private final FrameLayout root;
    // variables
    private String label;
    // runtime
    private long dirtyFlags = -1;
    static {
        includedLayouts = null;
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.iv_delete, 2);
    }

    public ItemGridKeyboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 3 must cover every slot read below (0 to 2); a slot index beyond that would
        // need a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, indexByViewId);
        this.keyButton = (Button) bindings[1];
        // Bound views have their tags cleared after mapping; deleteIcon was found by id, so its
        // tag is left untouched.
        this.keyButton.setTag(null);
        this.deleteIcon = (ImageView) bindings[2];
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Queues the first rebind, so the button text is written even if setLabel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x2 means rebind everything and bit 0x1 is set by setLabel;
                    // executeBindings acts when either is set (mask 0x3), so a null label is still
                    // written after invalidateAll.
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
        // Id 3 is the only id accepted; any other id changes nothing and returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 3 :
                setLabel((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
                return variableSet;
    }

    public void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear
            // dirtyFlags, so a label set during a rebind leaves a bit for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public String getLabel() {
        return label;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so the text changes only through
        // setLabel or invalidateAll.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing before the views are written lets hasPendingBindings report false during
            // the pass, while any new setLabel sets a fresh bit.
            this.dirtyFlags = 0;
        }
        java.lang.String label = this.label;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.keyButton, label);
        }
    }
    public static ItemGridKeyboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGridKeyboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemGridKeyboardBinding)DataBindingUtil.inflate(inflater, R.layout.item_grid_keyboard, root, attachToRoot, bindingComponent);
    }
    public static ItemGridKeyboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGridKeyboardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then checks the root tag
        // through bind.
        return bind(inflater.inflate(R.layout.item_grid_keyboard, null, false), bindingComponent);
    }
    public static ItemGridKeyboardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGridKeyboardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag, including a null tag, throws with the tag in the message,
        // e.g. "view tag isn't correct on view:null".
        if (!"layout/item_grid_keyboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGridKeyboardBinding(bindingComponent, view);
    }
}
