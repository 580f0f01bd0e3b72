/*
 * Binds the second account login layout, which has no binding expressions. The constructor looks
 * up the five views by id. The invalidateAll, requestRebind and executeBindings cycle still runs,
 * but it only clears the flags. countdown is accepted through setVariable and stored, and nothing
 * in this class reads it.
 */
package com.valvovex.theater.modules.main.databinding;

import android.view.View;

import com.valvovex.theater.modules.main.BR;
import com.valvovex.theater.modules.main.R;

public class ActivityAccountLoginLomoBindingImpl extends ActivityAccountLoginLomoBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 hold the views found by id, and slot 0 is the root LinearLayout, so
        // mapBindings is given six slots.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.edit_account, 2);
        sViewsWithIds.put(R.id.tv_get_code, 3);
        sViewsWithIds.put(R.id.edit_psw, 4);
        sViewsWithIds.put(R.id.btn, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountLoginLomoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAccountLoginLomoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ezy.ui.background.ShadowedTextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (ezy.ui.widget.CenteredTitleBar) bindings[1]
            , (ezy.ui.background.ShadowedTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag on the root layout that mapBindings matched.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit in the flag layout. 0x1 belongs to countdown.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.countdown == variableId) {
            // Unboxes through Integer, so a null variable throws NullPointerException and any
            // other type throws ClassCastException.
            setCountdown((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        // Clearing the flags is the whole bind. hasPendingBindings then returns false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): countdown
        flag 1 (0x2L): null
    flag mapping end*/
}
