/*
 * Binds one CommonShareItem to a layout with avatar, nickname, a text built from seniorTickets, a
 * badge image, a selected mark and start/end margins. The constructor maps nine slots and
 * schedules a first pass. setItem stores mItem and marks it dirty. executeBindings reads the item,
 * its user and its share info, builds the tickets text and writes every bound view. A dirty-bit
 * long under this object's monitor is the shared state: 0x1 marks a new item, 0x2 a full refresh,
 * and either one forces a full rewrite.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import me.dradalin.framework.BR;
import me.dradalin.framework.R;
import me.dradalin.framework.binding.ImageBindings;
import me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter;

public class ItemCommonShareCityBindingImpl extends ItemCommonShareCityBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6, 7 and 8 are found by id and only exposed through the parent; textView3 at slot 7 is
     * never written here. Slots 0 to 5 are the views bound below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_content, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.iv_qr_code, 8);
    }
    private final android.widget.FrameLayout mboundView0;
    /**
     * Selected-state image at slot 5, kept only in this class.
     */
    private final android.widget.ImageView tvSelected;

    public ItemCommonShareCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 has to exceed the highest slot, 8, or the casts by index fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCommonShareCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: avatar 2, QR 8, content
        // 6, badge 1, nickname 3, textView3 7, winText 4.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSelected = (android.widget.ImageView) bindings[5];
        this.tvSelected.setTag(null);
        this.tvBadge.setTag(null);
        this.nickname.setTag(null);
        this.winText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value or any pending bits with just 0x2.
                // executeBindings handles 0x2 the same as 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from setItem or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled. Other ids return false and change nothing, and a value not
        // castable to CommonShareItem throws ClassCastException.
        if (BR.item == variableId) {
            setItem((me.dradalin.framework.data.CommonShareItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(me.dradalin.framework.data.CommonShareItem Item) {
        // mItem is written before taking the lock, then 0x1 is set. A repeated or null item still
        // schedules a pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, since the parent got a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear share one lock, so a setItem landing mid-pass sets a fresh
        // bit and triggers its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUserNickname = null;
        boolean itemEnd = false;
        java.lang.String itemUserAvatar = null;
        me.dradalin.framework.data.ShareInfo itemShareInfo = null;
        boolean itemStart = false;
        java.lang.String itemShareInfoSeniorTickets = null;
        boolean itemSelected = false;
        int itemResId = 0;
        float startMargin = 0f;
        me.dradalin.framework.data.UserInfo itemUser = null;
        float endMargin = 0f;
        java.lang.String ticketsText = null;
        me.dradalin.framework.data.CommonShareItem item = mItem;

        // With a null item, every local stays at its default: null nickname and avatar, resId 0,
        // unselected, start and end false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.user
                    itemUser = item.getUser();
                    // read item.resId
                    itemResId = item.getResId();
                    // read item.shareInfo
                    itemShareInfo = item.getShareInfo();
                    // read item.selected
                    itemSelected = item.isSelected();
                    // read item.end
                    itemEnd = item.isEnd();
                    // read item.start
                    itemStart = item.isStart();
                }
            // these flag bits are set on the local copy only and are not read again
            if((dirtyFlags & 0x3L) != 0) {
                if(itemEnd) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStart) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                if (itemUser != null) {
                    // read item.user.nickname
                    itemUserNickname = itemUser.getNickname();
                    // read item.user.avatar
                    itemUserAvatar = itemUser.getAvatar();
                }
                // Example: an item with start true and end true gets 53 on both sides. With both
                // false it gets 20 and 0.
                endMargin = itemEnd ? 53f : 0f;
                startMargin = itemStart ? 53f : 20f;
                // A missing share info leaves seniorTickets null. The concatenation below then
                // turns that null into the text null ahead of the fixed suffix.
                if (itemShareInfo != null) {
                    // read item.shareInfo.seniorTickets
                    itemShareInfoSeniorTickets = itemShareInfo.getSeniorTickets();
                }

                // read (item.shareInfo.seniorTickets) + ("张")
                ticketsText = itemShareInfoSeniorTickets + "\u5f20";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindings.loadRoundedImage(this.avatar, itemUserAvatar, 0, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null, (java.lang.Integer) null, (java.lang.Integer) null);
            ViewBindingAdapter.bindMarginStart(this.mboundView0, startMargin);
            ViewBindingAdapter.bindMarginEnd(this.mboundView0, endMargin);
            ViewBindingAdapter.bindSelected(this.tvSelected, itemSelected);
            ImageBindings.loadResImage(this.tvBadge, itemResId, 10, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null, (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, itemUserNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.winText, ticketsText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
