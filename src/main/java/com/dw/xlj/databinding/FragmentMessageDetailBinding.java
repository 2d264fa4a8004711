/*
 * Fills the title, time and content text views of the fragment_message_detail tree from a message
 * value object. setMessageVo stores the message, sets dirty bit 0x1 under the lock and requests a
 * rebind. executeBindings takes and clears the bits, reads the three strings and writes them. The
 * inflate and bind helpers reach the constructor, which locates the four views by slot and marks a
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

public class FragmentMessageDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by resource id, so mapBindings fills all four slots from the bound
        // views themselves.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Filled with the message content; tvTime receives the create time and tvTitle the title.
     */
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTitle;
    // variables
    private com.dw.xlj.vo.MessageVo mMessageVo;
    // dirty bits: 0x1 messageVo, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentMessageDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root container, and 1 to 3 are the title, time and content views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[2];
        this.tvTime.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes all three texts, even before a message is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so earlier bits need not be kept.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the texts are still to be written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable; others return false, and a value that is not a MessageVo
        // throws ClassCastException.
        switch (variableId) {
            case 1 :
                setMessageVo((com.dw.xlj.vo.MessageVo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMessageVo(com.dw.xlj.vo.MessageVo messageVo) {
        // Written before the locked flag update, so a pass that sees bit 0x1 also sees this
        // message.
        this.mMessageVo = messageVo;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public com.dw.xlj.vo.MessageVo getMessageVo() {
        return mMessageVo;
    }

    /**
     * The superclass is given no observed fields, and this always returns false, so a change
     * inside the message object is not picked up until setMessageVo is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under one lock; a setter running during this pass sets bits for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageVoContent = null;
        java.lang.String messageVoCreateTime = null;
        // Read once so all three getters use the same message.
        com.dw.xlj.vo.MessageVo messageVo = mMessageVo;
        java.lang.String messageVoTitle = null;

        // Mask 0x3 joins messageVo (0x1) and full rebind (0x2); for example, flags 0x1 give 0x1 &
        // 0x3 = 0x1, and the texts are refreshed.
        if ((dirtyFlags & 0x3l) != 0) {



                // For a null message the getters are skipped, and all three views receive null
                // text.
                if (messageVo != null) {
                    // read messageVo.content
                    messageVoContent = messageVo.getContent();
                    // read messageVo.createTime
                    messageVoCreateTime = messageVo.getCreateTime();
                    // read messageVo.title
                    messageVoTitle = messageVo.getTitle();
                }
        }
        // The same 0x3 test as above guards the writes, so views change only on passes that
        // recomputed their values.
        if ((dirtyFlags & 0x3l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, messageVoContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, messageVoCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, messageVoTitle);
        }
    }
    public static FragmentMessageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the tree under root and creates its binding; the cast
        // fails if that binding is not this class.
        return (FragmentMessageDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_message_detail, root, attachToRoot, bindingComponent);
    }
    public static FragmentMessageDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the root through bind so its tag is
        // verified.
        return bind(inflater.inflate(R.layout.fragment_message_detail, null, false), bindingComponent);
    }
    public static FragmentMessageDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a root whose tag does not name this layout, null included, with a
        // RuntimeException quoting the tag.
        if (!"layout/fragment_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMessageDetailBinding(bindingComponent, view);
    }
}
