/*
 * Binds the pay dialog: it formats the bindable price into a currency label and, on a full
 * refresh, paints the root layout's background. Setters record what changed as bits in mDirtyFlags
 * and request a rebind. executeBindings then takes a snapshot of the bits under the lock, clears
 * them, and updates only the views whose bits were set. The price text has no id; it exists only
 * as slot 1 of the mapped array.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import me.dradalin.framework.BR;

public class DialogPayBindingImpl extends DialogPayBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids start at slot 2 because slot 0 is the root and slot 1 is the price text, which
        // has no id.
        sViewsWithIds.put(me.dradalin.framework.R.id.iv_close, 2);
        sViewsWithIds.put(me.dradalin.framework.R.id.rv, 3);
        sViewsWithIds.put(me.dradalin.framework.R.id.btn, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView priceText;

    public DialogPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root, the price text, and the three views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ezy.ui.background.ShadowedTextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[1];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the full-refresh flag. The 0x5 mask in executeBindings includes it, so a
            // full refresh also redraws the price even if setPrice was never called.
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
        // Returns false for any id other than price or note, so the caller can tell that the
        // variable was not applied.
        if (BR.price == variableId) {
            setPrice((java.lang.String) variable);
        }
        else if (BR.note == variableId) {
            setNote((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value, marks bit 0x1, notifies observers of BR.price and schedules a rebind; the
     * view changes only later, in executeBindings.
     */
    public void setPrice(java.lang.String Price) {
        this.price = Price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
    public void setNote(java.lang.String Note) {
        // Only stores the value: no flag bit is set and no rebind is requested, and
        // executeBindings never reads note.
        this.note = Note;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them in one locked step, so a setter that runs while
            // binding is in progress sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String price = this.price;
        java.lang.String priceLabel = null;

        // 0x5 is the price bit 0x1 together with the full-refresh bit 0x4. After setPrice alone
        // the flags are 0x1, and 0x1 & 0x5 = 0x1, so the label is rebuilt. After invalidateAll the
        // flags are 0x4, and 0x4 & 0x5 = 0x4, so it is rebuilt too.
        long dirtyFlagsAndPrice = dirtyFlags & 0x5L;
        // String concatenation turns a null price into the label "¥null" rather than throwing;
        // "12" becomes "¥12".
        if (dirtyFlagsAndPrice != 0) {
            // read "¥" + price
            priceLabel = "¥" + price;
        }
        // The background does not depend on any variable, so it is applied only on a full refresh:
        // once after construction and again on each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // background of the root layout
            java.lang.Integer noInt = null;
            // Colors are packed ARGB ints; -1 is 0xFFFFFFFF, which is opaque white.
            java.lang.Integer solidColor = -272194;
            java.lang.Integer whiteColor = -1;
            java.lang.Float noFloat = null;
            android.graphics.drawable.Drawable noDrawable = null;
            // Every argument is positional, so the order has to match the library method's
            // parameter list exactly; the call only sets the root layout's background.
            tech.linjiang.android.drawable.Drawables.setViewBackground(this.rootLayout, 0, noInt, 0, noInt, 0f, 0f, 0f, 20f, 0f, 20f, 0f, solidColor, noInt,
                    whiteColor, 0, 0, noFloat, noFloat, 0f, noInt, noInt, noInt, noInt, noInt, noInt, noInt, noFloat,
                    noInt, noFloat, 0, noInt, 0, noInt, 0f, 0f, 0f, 0f, 0f, 0f, 0f, noInt, noInt,
                    noInt, 0, 0, noFloat, noFloat, 0f, noInt, noInt, noInt, noInt, noInt, noInt, noInt, noFloat,
                    noInt, noFloat, 0, noInt, 0, noInt, 0f, 0f, 0f, 0f, 0f, 0f, 0f, noInt, noInt,
                    noInt, 0, 0, noFloat, noFloat, 0f, noInt, noInt, noInt, noInt, noInt, noInt, noInt, noFloat,
                    noInt, noFloat, 0, noInt, 0, noInt, 0f, 0f, 0f, 0f, 0f, 0f, 0f, noInt, noInt,
                    noInt, 0, 0, noFloat, noFloat, 0f, noInt, noInt, noInt, noInt, noInt, noInt, noInt, noFloat,
                    noInt, noFloat, 0, noInt, 0, noInt, 0f, 0f, 0f, 0f, 0f, 0f, 0f, noInt, noInt,
                    noInt, 0, 0, noFloat, noFloat, 0f, noInt, noInt, noInt, noInt, noInt, noInt, noInt, noFloat,
                    noInt, noFloat, 0, noInt, 0, noInt, 0f, 0f, 0f, 0f, 0f, 0f, 0f, noInt, noInt,
                    noInt, 0, 0, noFloat, noFloat, 0f, noInt, noInt, noInt, noInt, noInt, noInt, noInt, noFloat,
                    noInt, noFloat, 0, noInt, 0, noInt, 0f, 0f, 0f, 0f, 0f, 0f, 0f, noInt, noInt,
                    noInt, 0, 0, noFloat, noFloat, 0f, noInt, noInt, noInt, noInt, noInt, noInt, noInt, noFloat,
                    noInt, noFloat, noDrawable, noDrawable, noDrawable, noDrawable, noDrawable, noDrawable, noDrawable);
        }
        if (dirtyFlagsAndPrice != 0) {
            // Reached only when the label was computed above, so priceLabel is never left at its
            // initial null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceLabel);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): price
        flag 1 (0x2L): note
        flag 2 (0x4L): null
    flag mapping end*/
}
