/*
 * Binds the VIP dialog layout, which has a FrameLayout root, two ImageViews, a RecyclerView and a
 * shadowed button, and which has no data variables. The constructor maps a five-slot array, passes
 * slots 1 to 4 to the parent in the order button, background, close, list, and keeps slot 0 as the
 * root. The only state is the dirty mask. invalidateAll sets it and requests a rebind, and
 * executeBindings just clears it.
 */
package me.dradalin.framework.databinding;

import android.view.View;

public class DialogVipBindingImpl extends DialogVipBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers follow the order of the ids here, not the order of the parent
        // constructor's parameters, which is why the constructor passes bindings[4] first.
        sViewsWithIds.put(me.dradalin.framework.R.id.iv_bg, 1);
        sViewsWithIds.put(me.dradalin.framework.R.id.iv_close, 2);
        sViewsWithIds.put(me.dradalin.framework.R.id.rv, 3);
        sViewsWithIds.put(me.dradalin.framework.R.id.btn, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;

    public DialogVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ezy.ui.background.ShadowedTextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root is cast to FrameLayout here, while the other dialog layouts use a LinearLayout
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag and means a full refresh.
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
