/*
 * Binds one CommonShareItem to a layout that shows an avatar, a badge, a selected mark and one
 * text built from the winning number. The constructor maps seven slots and schedules a first pass.
 * setItem stores the item in mItem and marks it dirty. executeBindings reads the item, its user's
 * avatar and its share info, derives margins and the text, and writes them. A dirty-bit long
 * guarded by this object's monitor ties these together: 0x1 flags a new item, 0x2 flags a full
 * refresh, and either one triggers a full rewrite.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import me.dradalin.framework.BR;
import me.dradalin.framework.R;
import me.dradalin.framework.binding.ImageBindings;
import me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter;

public class ItemCommonShareBindingImpl extends ItemCommonShareBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 (content layout) and 6 (QR image) are found by id and only exposed through the
     * parent. Slots 0 to 4 are the views written during binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_content, 5);
        sViewsWithIds.put(R.id.iv_qr_code, 6);
    }
    private final android.widget.FrameLayout mboundView0;
    private final de.hdodenhof.circleimageview.CircleImageView mboundView2;
    private final android.widget.ImageView mboundView4;

    public ItemCommonShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 7 must exceed the highest slot, 6, for the casts below to stay in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCommonShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvBadge.setTag(null);
        // Unlike the other bound views, tvText keeps a fixed string tag instead of null, so code
        // that inspects this view's tag sees that value.
        this.tvText.setTag("needAutoSize");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value and any pending bits with 0x2, which
                // executeBindings treats the same as 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from any setItem or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.item. Other ids return false and change nothing, and a value that is not
        // a CommonShareItem throws ClassCastException first.
        if (BR.item == variableId) {
            setItem((me.dradalin.framework.data.CommonShareItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(me.dradalin.framework.data.CommonShareItem Item) {
        // mItem is written outside the lock, then bit 0x1 is set inside it. Passing the same item
        // again, or null, still schedules a pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so this returns false for every call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under one lock means a setItem during this pass leaves
            // a fresh bit for another pass.
            mDirtyFlags = 0;
        }
        boolean itemEnd = false;
        java.lang.String itemUserAvatar = null;
        java.lang.String itemShareInfoWinningNum = null;
        me.dradalin.framework.data.ShareInfo itemShareInfo = null;
        boolean itemStart = false;
        boolean itemSelected = false;
        int itemResId = 0;
        java.lang.String winText = null;
        float startMargin = 0f;
        me.dradalin.framework.data.UserInfo itemUser = null;
        float endMargin = 0f;
        me.dradalin.framework.data.CommonShareItem item = mItem;

        // A null item leaves every local at its default: null avatar, resId 0, unselected, start
        // and end false. The margins then come out as 20 and 0.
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
                    // read item.user.avatar
                    itemUserAvatar = itemUser.getAvatar();
                }
                endMargin = itemEnd ? 53f : 0f;
                // Only an item marked start gets 53 before it, and only one marked end gets 53
                // after it. All others get 20 and 0.
                startMargin = itemStart ? 53f : 20f;
                if (itemShareInfo != null) {
                    // read item.shareInfo.winningNum
                    itemShareInfoWinningNum = itemShareInfo.getWinningNum();
                }

                // A missing share info or winning number becomes the text null between the fixed
                // prefix and suffix, through Java string concatenation.
                winText = "\u5df2\u4e2d\u5956" + itemShareInfoWinningNum + "\u6b21";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.bindMarginStart(this.mboundView0, startMargin);
            ViewBindingAdapter.bindMarginEnd(this.mboundView0, endMargin);
            ImageBindings.loadRoundedImage(this.mboundView2, itemUserAvatar, 0, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null, (java.lang.Integer) null, (java.lang.Integer) null);
            ViewBindingAdapter.bindSelected(this.mboundView4, itemSelected);
            ImageBindings.loadResImage(this.tvBadge, itemResId, 10, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null, (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, winText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
