/*
 * Binds one cash channel row: it shows the channel's name and shows or hides a check mark
 * according to whether the item is selected. setItem stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings takes a snapshot of the flags and clears them, then reads the name and
 * selection from the item and pushes both into the views. The name text and the check view have no
 * ids and exist only as mapped slots 1 and 2.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import me.dradalin.framework.BR;
import me.dradalin.framework.data.CashChannelItemKt;
import me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter;

public class ItemCashChannelBindingImpl extends ItemCashChannelBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iv takes slot 3 because slots 0 to 2 belong to the root, the name text and the check
        // view, which have no ids.
        sViewsWithIds.put(me.dradalin.framework.R.id.iv, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView nameText;
    @androidx.annotation.NonNull
    private final android.widget.ImageView checkView;

    public ItemCashChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root, the name text, the check view and iv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCashChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.checkView = (android.widget.ImageView) bindings[2];
        this.checkView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-refresh flag; bit 0x1 belongs to item.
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
        // Any other variable id returns false, so the caller knows that it was not applied.
        if (BR.item == variableId) {
            setItem((me.dradalin.framework.data.CashChannelItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item, marks bit 0x1, notifies BR.item observers and schedules a rebind; the views
     * update later, in executeBindings.
     */
    public void setItem(me.dradalin.framework.data.CashChannelItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock as the copy means that a setItem call made during
            // binding sets a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        me.dradalin.framework.data.CashChannelItem item = this.item;
        java.lang.String channelName = null;
        boolean checkGone = false;
        boolean itemIsSelected = false;

        // 0x3 covers both the item bit and the full-refresh bit, so a new item and a full refresh
        // both recompute the row.
        long dirtyFlagsAndItem = dirtyFlags & 0x3L;
        if (dirtyFlagsAndItem != 0) {
            // read CashChannelItemKt.name(item)
            channelName = CashChannelItemKt.name(item);
            // With a null item, itemIsSelected stays false, so checkGone becomes true and the
            // check mark is hidden.
            if (item != null) {
                // read item.isSelected()
                itemIsSelected = item.isSelected();
            }
            // read !(item.isSelected())
            checkGone = !(itemIsSelected);
        }
        // Uses the same 0x3 mask as the computation above, so the views receive values only when
        // those values were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, channelName);
            // checkGone is the inverse of the selection: a selected item gives false and keeps the
            // check visible, and an unselected item gives true and hides it.
            ViewBindingAdapter.bindGone(this.checkView, checkGone);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
