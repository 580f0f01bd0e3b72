/*
 * Holds the three child views of a permission dialog layout, a shadowed button, a close image and
 * a height-capped RecyclerView. The generated subclass passes them in after mapping the tree.
 */
package me.dradalin.framework.databinding;

import android.view.View;
import android.widget.ImageView;
import ezy.ui.background.ShadowedTextView;
import ezy.ui.widget.MaxHeightRecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the dialog_lomo_permission layout with its close icon, list and button.
 */
public abstract class DialogLomoPermissionBinding extends ViewDataBinding {

    /**
     * The argument order, btn, ivClose, rv, has to match the order in which the subclass casts its
     * slots.
     */
    protected DialogLomoPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShadowedTextView btn
        , ImageView ivClose
        , MaxHeightRecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.ivClose = ivClose;
        this.rv = rv;
    }
    // views
    @androidx.annotation.NonNull
    public final ShadowedTextView btn;
    @androidx.annotation.NonNull
    public final ImageView ivClose;
    /**
     * The list is a MaxHeightRecyclerView, not a plain RecyclerView, so casts and adapter code
     * must use this type.
     */
    @androidx.annotation.NonNull
    public final MaxHeightRecyclerView rv;
}
