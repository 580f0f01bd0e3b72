/*
 * Binds a CommonShareItem to the tide share card. The item's image URL goes to the poster view,
 * its selected flag goes to the selection view, and its user's id, behind a fixed label, goes to
 * the text view. setItem and invalidateAll raise bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings then snapshots and clears the bits, reads the item once and writes all
 * three views together.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.dradalin.framework.BR;
import me.dradalin.framework.R;
import me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter;

public class ItemCommonShareTideBindingImpl extends ItemCommonShareTideBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 and 5 of the six-slot array hold the content layout and QR view, found by id; slots
     * 0 to 3 are the tagged root, poster, user id and selection views cast below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_content, 4);
        sViewsWithIds.put(R.id.iv_qr_code, 5);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.ImageView selectView;

    public ItemCommonShareTideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCommonShareTideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to find these views before setRootTag links the root to this
        // binding; invalidateAll then queues the first bind.
        this.posterView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectView = (android.widget.ImageView) bindings[3];
        this.selectView.setTag(null);
        this.userIdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh and setItem's bit is 0x1; the 0x3 mask in
                // executeBindings reacts to either one.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True before the first pass, since the flags begin with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.item, leaving the binding untouched.
        if (BR.item == variableId) {
            setItem((me.dradalin.framework.data.CommonShareItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(me.dradalin.framework.data.CommonShareItem Item) {
        // Stored before the dirty bit so the scheduled pass sees this item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; an item set mid-pass raises a new bit and gets
            // its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.dradalin.framework.data.CommonShareItem item = mItem;
        // The empty default never reaches the view, because the text is written only under the
        // same mask that replaces it.
        java.lang.String userIdView0 = "";
        boolean selectViewIsSelectedBoolean0 = false;
        me.dradalin.framework.data.UserInfo itemUser = null;
        java.lang.String stringValueOfItemUserUserId;
        java.lang.String imgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the user and the URL null and the selected flag false.
                if (item != null) {
                    // read item.user
                    itemUser = item.getUser();
                    // read item.isSelected()
                    selectViewIsSelectedBoolean0 = item.isSelected();
                    // read item.imgUrl
                    imgUrl = item.getImgUrl();
                }


                if (itemUser != null) {
                    // read item.user.userId
                    stringValueOfItemUserUserId = itemUser.getUserId();
                }
                else {
                    stringValueOfItemUserUserId = null;
                }

            // The label is always prefixed; a null item or user makes concatenation append the
            // text null after it.
            userIdView0 = java.lang.String.valueOf("邀请码：");

            // read ("邀请码：") + (item.user.userId)
            userIdView0 = (userIdView0) + (stringValueOfItemUserUserId);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.bindSelected(this.selectView, java.lang.Boolean.valueOf(selectViewIsSelectedBoolean0));
            // The poster loads the item's URL with 5 as the integer argument, and the URL is null
            // when the item is null.
            me.dradalin.framework.binding.ImageBindings.loadRoundedImage(this.posterView, imgUrl, (int) 5, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) (null), (java.lang.Integer) (null), (java.lang.Integer) (null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdView, userIdView0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
