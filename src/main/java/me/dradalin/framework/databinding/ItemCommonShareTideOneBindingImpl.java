/*
 * Binds a CommonShareItem to this tide card variant. Only the item's selected flag and its user's
 * raw id reach the views, with no label before the id. The poster, content layout and QR views are
 * located by id but get no values here. Dirty bits raised by setItem or invalidateAll under a lock
 * lead to one executeBindings pass that writes both bound views.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.dradalin.framework.BR;
import me.dradalin.framework.R;
import me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter;

public class ItemCommonShareTideOneBindingImpl extends ItemCommonShareTideOneBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views are found by id, in slots 3, 4 and 5 of the six-slot array; slots 0 to 2 hold
     * the tagged root, user id text and selection view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_content, 3);
        sViewsWithIds.put(R.id.poster_view, 4);
        sViewsWithIds.put(R.id.iv_qr_code, 5);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.ImageView selectView;

    public ItemCommonShareTideOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCommonShareTideOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Only the three tagged views have their lookup tags cleared; setRootTag and invalidateAll
        // then prepare the first bind.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectView = (android.widget.ImageView) bindings[2];
        this.selectView.setTag(null);
        this.userIdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh next to setItem's 0x1, and executeBindings acts on
                // either through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true, since the flags begin with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id but BR.item is ignored and reported as false.
        if (BR.item == variableId) {
            setItem((me.dradalin.framework.data.CommonShareItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(me.dradalin.framework.data.CommonShareItem Item) {
        // The item is stored before the bit is raised so the scheduled pass reads it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a concurrent setItem is kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectViewIsSelectedBoolean0 = false;
        me.dradalin.framework.data.CommonShareItem item = mItem;
        java.lang.String userIdView0 = null;
        me.dradalin.framework.data.UserInfo itemUser = null;
        java.lang.String userId;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the flag stays false and the user null.
                if (item != null) {
                    // read item.isSelected()
                    selectViewIsSelectedBoolean0 = item.isSelected();
                    // read item.user
                    itemUser = item.getUser();
                }


                if (itemUser != null) {
                    // read item.user.userId
                    userId = itemUser.getUserId();
                }
                else {
                    userId = null;
                }
            // The id is passed through as is, so a null item or user yields a null text value
            // instead of a prefixed string.
            userIdView0 = userId;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Written only when bit 0x1 or 0x2 was set, matching the guard above.
            ViewBindingAdapter.bindSelected(this.selectView, java.lang.Boolean.valueOf(selectViewIsSelectedBoolean0));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdView, userIdView0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
