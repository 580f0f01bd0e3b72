/*
 * Binds one CommonShareItem to its layout. The constructor maps the inflated tree into eight slots
 * and schedules a first pass. setItem stores the item and marks it dirty. executeBindings then
 * reads the item, its user and its share info, derives two margins and two strings, and writes
 * them to the views. A dirty-bit long guarded by this object's monitor links these steps: 0x1
 * means the item changed, 0x2 means a full refresh, and either one makes the next pass rewrite
 * every bound view.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import me.dradalin.framework.BR;
import me.dradalin.framework.R;
import me.dradalin.framework.binding.ImageBindings;
import me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter;

public class ItemCommonShare2BindingImpl extends ItemCommonShare2Binding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression are looked up by id and stored at the slot
     * given here: the content layout at 6 and the QR image at 7. Slots 0 to 5 are the views that
     * executeBindings writes to: the root frame, the badge, the avatar, the two texts and the
     * selected image.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_content, 6);
        sViewsWithIds.put(R.id.iv_qr_code, 7);
    }
    private final android.widget.FrameLayout mboundView0;
    private final de.hdodenhof.circleimageview.CircleImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.ImageView mboundView5;

    public ItemCommonShare2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-element array from root. The count must stay above the highest
        // slot used, which is 7 here, or the casts by index below go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCommonShare2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local observable field count is 0, which matches onFieldChange. Slots 7, 6 and 1 go
        // to the parent's QR image, content layout and badge, in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.ivBadge.setTag(null);
        // Tags root with this binding, then calls invalidateAll last, after every view field has
        // been set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 instead of OR-ing it in, which also replaces the
                // all-ones start value. 0x2 alone is enough because executeBindings tests 0x1 and
                // 0x2 together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setItem or invalidateAll until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false and changes nothing, and a value of
        // the wrong type throws ClassCastException before any flag is set.
        if (BR.item == variableId) {
            setItem((me.dradalin.framework.data.CommonShareItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(me.dradalin.framework.data.CommonShareItem Item) {
        // The field is written outside the lock and bit 0x1 is set inside it. A null item is
        // allowed and binds the defaults traced in executeBindings. Listeners hear about BR.item
        // before the rebind is requested.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, since no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen in one locked step. So a setItem that lands during
        // this pass sets a fresh bit and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUserNickname = null;
        boolean itemEnd = false;
        java.lang.String itemUserAvatar = null;
        java.lang.String itemShareInfoWinningNum = null;
        me.dradalin.framework.data.ShareInfo itemShareInfo = null;
        boolean itemStart = false;
        java.lang.String greetingText = null;
        boolean itemSelected = false;
        int itemResId = 0;
        java.lang.String winText = null;
        float startMargin = 0f;
        me.dradalin.framework.data.UserInfo itemUser = null;
        float endMargin = 0f;
        me.dradalin.framework.data.CommonShareItem item = this.item;

        // With a null item, every local keeps its default from above: no user strings, resId 0,
        // not selected, start and end false.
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
                // Example: start true and end false give startMargin 53 and endMargin 0. A null
                // item gives 20 and 0.
                endMargin = itemEnd ? 53f : 0f;
                startMargin = itemStart ? 53f : 20f;
                if (itemShareInfo != null) {
                    // read item.shareInfo.winningNum
                    itemShareInfoWinningNum = itemShareInfo.getWinningNum();
                }

                // Java concatenation renders a null nickname or winning number as the text null.
                // So a missing user or share info still yields both strings, with null in place of
                // the value.
                greetingText = "\u6211\u662f" + itemUserNickname;
                winText = "\u4e2d\u4e86" + itemShareInfoWinningNum + "\u6b21\u5956";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.bindMarginStart(this.mboundView0, startMargin);
            ViewBindingAdapter.bindMarginEnd(this.mboundView0, endMargin);
            ImageBindings.loadRoundedImage(this.mboundView2, itemUserAvatar, 0, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null, (java.lang.Integer) null, (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, greetingText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, winText);
            ViewBindingAdapter.bindSelected(this.mboundView5, itemSelected);
            ImageBindings.loadResImage(this.ivBadge, itemResId, 10, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null, (java.lang.Integer) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
