/*
 * Binds the account login layout. The constructor looks up every view once. After that, a protocol
 * name given through setProtocolName or setVariable sets a dirty bit and requests a rebind.
 * executeBindings, run later by the binding framework, rewrites the agreement text from the
 * current name. mDirtyFlags is the only state shared between the setters and the rebind, and it is
 * always read or changed under the object's lock.
 */
package com.valvovex.theater.modules.main.databinding;

import android.view.View;

import com.valvovex.theater.modules.main.BR;
import com.valvovex.theater.modules.main.R;

public class ActivityAccountLoginBindingImpl extends ActivityAccountLoginBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the array built by mapBindings. Slots 0 and 1 have
     * no entry here: they are the root layout and the agreement text, which mapBindings finds
     * through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.edit_account, 3);
        sViewsWithIds.put(R.id.tv_get_code, 4);
        sViewsWithIds.put(R.id.edit_psw, 5);
        sViewsWithIds.put(R.id.iv_check, 6);
        sViewsWithIds.put(R.id.tv_user_protocol, 7);
        sViewsWithIds.put(R.id.tv_private, 8);
        sViewsWithIds.put(R.id.btn, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the ids mapped above plus the root and tvAgreement. The private
        // constructor casts each slot to its view type, so moving a view in the layout means
        // updating both the map and these casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ezy.ui.background.ShadowedTextView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (ezy.ui.widget.CenteredTitleBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (ezy.ui.background.ShadowedTextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvAgreement.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x4 is the full-refresh bit, and
                // the mask in executeBindings includes it.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so the caller can tell that this layout declares no
        // such variable.
        if (BR.protocolName == variableId) {
            setProtocolName((String) variable);
        }
        else if (BR.countdown == variableId) {
            // Casting an Object to int unboxes through Integer, so a null variable throws
            // NullPointerException and a non-Integer throws ClassCastException.
            setCountdown((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProtocolName(String ProtocolName) {
        this.protocolName = ProtocolName;
        synchronized(this) {
            // Marks only the protocol bit. The field is written before this, so executeBindings
            // sees the new value when it runs after requestRebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.protocolName);
        super.requestRebind();
    }
    public void setCountdown(int Countdown) {
        this.countdown = Countdown;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during this pass
            // sets its bit again and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String protocolName = this.protocolName;
        java.lang.String javaLangStringProtocolName = null;
        // 0x5 is the protocolName bit 0x1 plus the full-refresh bit 0x4. For example, after only
        // setProtocolName the flags are 0x1, and 0x1 & 0x5 is nonzero, so the text is rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {

                // Example: protocolName "Terms" gives "同意Terms". On the first full bind with no
                // name set, Java concatenation gives "同意null".
                javaLangStringProtocolName = ("同意" + protocolName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgreement, javaLangStringProtocolName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): protocolName
        flag 1 (0x2L): countdown
        flag 2 (0x4L): null
    flag mapping end*/
}
