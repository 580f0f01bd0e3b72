/*
 * Binds a layout that has a LinearLayout root, a close ImageView, a max-height RecyclerView and a
 * shadowed button, and that has no data variables. The constructor maps the view tree into a
 * four-slot array, passes slots 1 to 3 to the parent's public fields and keeps slot 0 as the
 * private root. The only state is one dirty mask. invalidateAll sets it and hasPendingBindings
 * reads it. executeBindings only clears it, because no value is pushed into any view.
 */
package me.dradalin.framework.databinding;

import android.view.View;

public class DialogLomoPermissionBindingImpl extends DialogLomoPermissionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array that mapBindings returns; slot 0 is taken by the
        // root, so the ids start at 1.
        sViewsWithIds.put(me.dradalin.framework.R.id.iv_close, 1);
        sViewsWithIds.put(me.dradalin.framework.R.id.rv, 2);
        sViewsWithIds.put(me.dradalin.framework.R.id.btn, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogLomoPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root plus the three views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogLomoPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ezy.ui.background.ShadowedTextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (ezy.ui.widget.MaxHeightRecyclerView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind it requests sees complete state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag and no variable stands behind it; it means a full refresh.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; the read is done under the same lock that
            // the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
