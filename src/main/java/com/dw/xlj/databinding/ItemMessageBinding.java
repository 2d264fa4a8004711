/*
 * Binds a MessageVo to a message list row: its title and content go into two TextViews, and their
 * text colours depend on whether the message is marked read. setMessage stores the object and sets
 * a dirty bit. executeBindings then snapshots and clears the bits under the lock, reads the
 * fields, chooses the colours and writes them to the views. The constructor calls invalidateAll
 * once, so the row is filled even before a message is set, and the static inflate and bind methods
 * check the layout tag before constructing.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.R;
import com.dw.xlj.vo.MessageVo;

public class ItemMessageBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray indexByViewId;
    // views
    private final  TextView tvContent;
    private final  TextView tvTitle;
    private final  LinearLayout rootLayout;
    // variables
    private MessageVo message;
    // runtime
    private long dirtyFlags = -1;
    static {
        includedLayouts = null;
        // With a null id map, no view is placed by id; slots 0 to 2 are cast to the root layout,
        // title and content, so the layout must put those view types there.
        indexByViewId = null;
    }

    public ItemMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, indexByViewId);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which writes null text and unread colours until a message
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x2 asks for a full rebind and setMessage adds 0x1; both fall inside the
                    // 0x3 mask tested in executeBindings.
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 3 is the only id accepted and is cast to MessageVo; a value of another type under
            // that id throws ClassCastException.
            case 3 :
                setMessage((MessageVo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
                return variableSet;
    }

    public void setMessage(MessageVo message) {
        this.message = message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public MessageVo getMessage() {
        return message;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits to a MessageVo already set do not refresh the row; call
        // setMessage again or invalidateAll.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dw.xlj.vo.MessageVo message = this.message;
        java.lang.String messageContent = null;
        java.lang.String messageTitle = null;
        int contentColor = 0;
        int titleColor = 0;
        int messageIsread = 0;
        boolean isRead = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    // A null message leaves title and content null and messageIsread at 0, so the
                    // row shows empty text in the unread colours.
                    if (message != null) {
                        // read message.content
                        messageContent = message.getContent();
                        // read message.title
                        messageTitle = message.getTitle();
                        // read message.isread
                        messageIsread = message.getIsread();
                    }


                        // read message.isread == 1
                        isRead = (messageIsread) == (1);
                if((dirtyFlags& 0x3L) != 0) {
                    if(isRead) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                        // read messages are shown in the hint colour
                        contentColor = isRead ? getColorFromResource(tvContent,
                    R.color.gray_hint) : getColorFromResource(tvContent, R.color.black_6);
                        // Only isread == 1 counts as read. For 1, both views use gray_hint; for 0,
                        // 2 or any other value, the title uses black_text and the content black_6.
                        // getColorFromResource resolves each colour through the view's own
                        // resources.
                        titleColor = isRead ? getColorFromResource(tvTitle,
                    R.color.gray_hint) : getColorFromResource(tvTitle, R.color.black_text);
        }


        // Text and colour are written in one pass, so a row reused for another message takes both
        // from the new message.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.tvTitle, messageTitle);
                this.tvTitle.setTextColor(titleColor);
                TextViewBindingAdapter.setText(this.tvContent, messageContent);
                this.tvContent.setTextColor(contentColor);
        }
    }
    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates item_message against it and attaches the
        // result only when attachToRoot is true.
        return (ItemMessageBinding)DataBindingUtil.inflate(inflater, R.layout.item_message, root, attachToRoot, bindingComponent);
    }
    public static ItemMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_message, null, false), bindingComponent);
    }
    public static ItemMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag from another layout, or a null tag, raises RuntimeException naming the tag found.
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageBinding(bindingComponent, view);
    }
}
