/*
 * Copies four string variables into an alert layout. Each setter stores its value, ORs in its own
 * dirty bit and requests a rebind. executeBindings then takes the collected bits and updates only
 * the views whose bit, or the full-refresh bit 0x10, is set. The flags are shared between setters
 * and the binding pass and are guarded by the binding's own lock. The icon is mapped and exposed
 * through the base class but nothing here binds it.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import me.dradalin.framework.BR;

/**
 * Binds the alert template: the title text (slot 1, reached by its binding tag), the message and
 * the two button texts; a button with no text given keeps the layout's word.
 */
public class DialogTemplateAlertBindingImpl extends DialogTemplateAlertBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are found by id. Slot 1, the title, has no entry here, which is why it
        // stays a private field.
        sViewsWithIds.put(me.dradalin.framework.R.id.iv_icon, 2);
        sViewsWithIds.put(me.dradalin.framework.R.id.tv_message, 3);
        sViewsWithIds.put(me.dradalin.framework.R.id.btn_cancel, 4);
        sViewsWithIds.put(me.dradalin.framework.R.id.btn_confirm, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;

    public DialogTemplateAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 to 5, with the root at 0, the title at 1 and the four
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogTemplateAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: cancel from 4,
        // confirm from 5, icon from 2, message from 3.
        super(bindingComponent, root, 0
                , (ezy.ui.background.ShadowedTextView) bindings[4]
                , (ezy.ui.background.ShadowedTextView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the binding tag of the title view once it has been mapped.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x10 is set, not the four variable bits; every mask in executeBindings includes
            // 0x10, so this one bit redraws all four views.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches on the BR id. An unknown id returns false, and a value that is not a String
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.message == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (BR.confirmText == variableId) {
            setConfirmText((java.lang.String) variable);
        }
        else if (BR.cancelText == variableId) {
            setCancelText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(java.lang.String Title) {
        // The field is written before the flag, so the pass that this requests reads the new
        // value.
        this.title = Title;
        synchronized(this) {
            // Each setter ORs in its own bit: title 0x1, message 0x2, confirm 0x4, cancel 0x8.
            // Several setters before one pass combine, for example 0x1 | 0x4 = 0x5.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any listener of this property id, then schedules a pass.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setMessage(java.lang.String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    public void setConfirmText(java.lang.String ConfirmText) {
        this.confirmText = ConfirmText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.confirmText);
        super.requestRebind();
    }
    public void setCancelText(java.lang.String CancelText) {
        this.cancelText = CancelText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cancelText);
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
            // The bits are copied and cleared under the lock. A setter that runs during the pass
            // sets a fresh bit, and the next pass handles it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setMessage the flags are 0x2; 0x2 & 0x11 is 0, so the title is
        // skipped, while 0x2 & 0x12 is 0x2, so the message is set.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null message is still passed on, unlike the two button texts below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, message);
        }
        // A null confirmText skips the call, so the button keeps whatever text it already shows,
        // such as the layout's own.
        if ((dirtyFlags & 0x14L) != 0 && confirmText != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, confirmText);
        }
        // Same rule for the cancel button: bit 0x8 or 0x10 must be set and the text must not be
        // null.
        if ((dirtyFlags & 0x18L) != 0 && cancelText != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCancel, cancelText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): message
        flag 2 (0x4L): confirmText
        flag 3 (0x8L): cancelText
        flag 4 (0x10L): null
    flag mapping end*/
}
