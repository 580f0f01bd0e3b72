/*
 * Binds the fragment_welfare layout: a FrameLayout root holding one TextView with an id, and no
 * variables. The public constructor maps the root's views into a two-slot array. The private
 * constructor takes slot 1 as the text view and slot 0 as the root, then invalidateAll sets flag
 * 0x1 and requests a rebind. executeBindings answers that rebind by only resetting the flags.
 */
package com.valvovex.theater.modules.welfare.databinding;

import android.view.View;

/**
 * Binding for the fragment_welfare layout, which has no variables; binding only clears the flags.
 */
public class FragmentWelfareBindingImpl extends FragmentWelfareBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The text view goes to slot 1 of the bindings array and the root takes slot 0, hence the
        // size 2 passed to mapBindings.
        sViewsWithIds.put(com.valvovex.theater.modules.welfare.R.id.text, 1);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWelfareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentWelfareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields mean nothing here is observed, so onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Any id is accepted and nothing is stored, as the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; once the flags are zero, hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
