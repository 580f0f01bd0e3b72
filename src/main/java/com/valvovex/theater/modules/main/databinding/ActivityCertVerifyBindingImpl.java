/*
 * Binds the certificate verification layout. Its only binding work is giving the name and ID
 * number inputs a background built from the window background color. With no variables, the only
 * trigger is the full-refresh bit 0x1. The constructor calls invalidateAll, and requestRebind
 * schedules executeBindings. executeBindings takes and clears the flag, then calls
 * Drawables.setViewBackground once for each input. Any later invalidateAll repeats the same
 * styling.
 */
package com.valvovex.theater.modules.main.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.valvovex.theater.modules.main.R;

import tech.linjiang.android.drawable.Drawables;

public class ActivityCertVerifyBindingImpl extends ActivityCertVerifyBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar and the button are found by id. Slots 1 and 2 are the two inputs, which
        // carry binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityCertVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, indices 0 to 4, cover the root, the two inputs, the toolbar and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCertVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds editName and slot 1 feeds editIdNumber. Both are EditText, so swapped slots
        // would still cast without error.
        super(bindingComponent, root, 0
            , (ezy.ui.background.ShadowedTextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (ezy.ui.widget.CenteredTitleBar) bindings[3]
            );
        // Clears the binding tags on both inputs and the root after they are mapped.
        this.editName.setTag(null);
        this.editIdNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here, so a full refresh and the styling pass are the same
                // thing.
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

    /**
     * No variables are declared in this layout, so nothing is stored whatever id is passed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a concurrent invalidateAll either lands
            // before this read or sets the bit again for another pass.
            mDirtyFlags = 0;
        }
        // This branch runs on the first pass, because the flags start at -1 (all bits set) and the
        // constructor sets 0x1, and again after each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // Attributes not set in the layout are passed as null; only the background color and one 10 radius are set
            java.lang.Integer noInteger = null;
            java.lang.Float noFloat = null;
            Drawable noDrawable = null;

            // The arguments come as six groups of thirty values each, followed by seven drawables,
            // and only the first group carries non-default entries. getColorFromResource resolves
            // R.color.windowBackground through this view's context.
            Drawables.setViewBackground(this.editName,
                    0, getColorFromResource(this.editName, R.color.windowBackground), 0, noInteger,
                    0.0F, 0.0F, 10.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    noInteger, noInteger, noInteger, 0, 0, noFloat, noFloat, 0.0F,
                    noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noFloat, noInteger, noFloat,

                    0, noInteger, 0, noInteger,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    noInteger, noInteger, noInteger, 0, 0, noFloat, noFloat, 0.0F,
                    noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noFloat, noInteger, noFloat,

                    0, noInteger, 0, noInteger,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    noInteger, noInteger, noInteger, 0, 0, noFloat, noFloat, 0.0F,
                    noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noFloat, noInteger, noFloat,

                    0, noInteger, 0, noInteger,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    noInteger, noInteger, noInteger, 0, 0, noFloat, noFloat, 0.0F,
                    noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noFloat, noInteger, noFloat,

                    0, noInteger, 0, noInteger,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    noInteger, noInteger, noInteger, 0, 0, noFloat, noFloat, 0.0F,
                    noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noFloat, noInteger, noFloat,

                    0, noInteger, 0, noInteger,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    noInteger, noInteger, noInteger, 0, 0, noFloat, noFloat, 0.0F,
                    noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noFloat, noInteger, noFloat,

                    noDrawable, noDrawable, noDrawable, noDrawable, noDrawable, noDrawable, noDrawable);
            // Same call and values as for editName, applied to the ID number input so both fields
            // get the same background.
            Drawables.setViewBackground(this.editIdNumber,
                    0, getColorFromResource(this.editIdNumber, R.color.windowBackground), 0, noInteger,
                    0.0F, 0.0F, 10.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    noInteger, noInteger, noInteger, 0, 0, noFloat, noFloat, 0.0F,
                    noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noFloat, noInteger, noFloat,

                    0, noInteger, 0, noInteger,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    noInteger, noInteger, noInteger, 0, 0, noFloat, noFloat, 0.0F,
                    noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noFloat, noInteger, noFloat,

                    0, noInteger, 0, noInteger,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    noInteger, noInteger, noInteger, 0, 0, noFloat, noFloat, 0.0F,
                    noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noFloat, noInteger, noFloat,

                    0, noInteger, 0, noInteger,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    noInteger, noInteger, noInteger, 0, 0, noFloat, noFloat, 0.0F,
                    noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noFloat, noInteger, noFloat,

                    0, noInteger, 0, noInteger,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    noInteger, noInteger, noInteger, 0, 0, noFloat, noFloat, 0.0F,
                    noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noFloat, noInteger, noFloat,

                    0, noInteger, 0, noInteger,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    noInteger, noInteger, noInteger, 0, 0, noFloat, noFloat, 0.0F,
                    noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noInteger, noFloat, noInteger, noFloat,

                    noDrawable, noDrawable, noDrawable, noDrawable, noDrawable, noDrawable, noDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
