/*
 * Binds one share card in a horizontal run: it sets the card's outer margins from its start or end
 * position, loads the user's avatar and the card image, writes a greeting and a winning-count
 * label, and marks the selected state. setItem marks bit 0x1 and requests a rebind.
 * executeBindings takes a snapshot of the flags and clears them, reads everything out of the item
 * with null checks, derives the labels and margins, and then pushes all the values at once. Four
 * of the views have no ids and exist only as mapped slots.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import me.dradalin.framework.BR;
import me.dradalin.framework.binding.ImageBindings;
import me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter;

public class ItemCommonShare0BindingImpl extends ItemCommonShare0Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 6 and 7 because slots 0 to 5 go to the root and the five bound views.
        sViewsWithIds.put(me.dradalin.framework.R.id.lyt_content, 6);
        sViewsWithIds.put(me.dradalin.framework.R.id.iv_qr_code, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;
    @androidx.annotation.NonNull
    private final de.hdodenhof.circleimageview.CircleImageView avatar;
    @androidx.annotation.NonNull
    private final android.widget.TextView greetingText;
    @androidx.annotation.NonNull
    private final android.widget.ImageView selectedIcon;

    public ItemCommonShare0BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root, the five bound views, and the two views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemCommonShare0BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.avatar.setTag(null);
        this.greetingText = (android.widget.TextView) bindings[4];
        this.greetingText.setTag(null);
        this.selectedIcon = (android.widget.ImageView) bindings[5];
        this.selectedIcon.setTag(null);
        // Each bound view's tag is cleared after mapping so that it starts out with no tag.
        this.ivImage.setTag(null);
        // Unlike the other views, winningNum is left with this marker string as its tag rather
        // than null.
        this.winningNum.setTag("needAutoSize");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-refresh flag; bit 0x1 is item.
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
        // Returns false for any id other than item.
        if (BR.item == variableId) {
            setItem((me.dradalin.framework.data.CommonShareItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item, sets bit 0x1, notifies BR.item and schedules a rebind; the views are
     * updated only in executeBindings.
     */
    public void setItem(me.dradalin.framework.data.CommonShareItem Item) {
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
            // The flags are copied and cleared under one lock, so a setItem call during binding
            // sets new bits and causes another pass.
            mDirtyFlags = 0;
        }
        me.dradalin.framework.data.CommonShareItem item = this.item;
        java.lang.String userGetNickname = null;
        java.lang.String userGetAvatar = null;
        java.lang.String shareInfoGetPlatformWinningNum = null;
        java.lang.String greetingLabel = null;
        java.lang.String winningNumLabel = null;
        float marginStart = 0f;
        float marginEnd = 0f;
        int itemGetResId = 0;
        boolean itemIsStart = false;
        boolean itemIsSelected = false;
        boolean itemIsEnd = false;
        me.dradalin.framework.data.ShareInfo shareInfo = null;
        me.dradalin.framework.data.UserInfo user = null;

        // 0x3 combines the item bit and the full-refresh bit, so either one triggers the full
        // recomputation below.
        long dirtyFlagsAndItem = dirtyFlags & 0x3L;
        if (dirtyFlagsAndItem != 0) {
            // With a null item, every derived value keeps the default set above: no user, resId 0,
            // no share info, and false for all three booleans.
            if (item != null) {
                // read item.getUser()
                user = item.getUser();
                // read item.getResId()
                itemGetResId = item.getResId();
                // read item.getShareInfo()
                shareInfo = item.getShareInfo();
                // read item.isSelected()
                itemIsSelected = item.isSelected();
                // read item.isEnd()
                itemIsEnd = item.isEnd();
                // read item.isStart()
                itemIsStart = item.isStart();
            }
            // start and end items get a wider outer margin
            marginEnd = (itemIsEnd) ? 53f : 0f;
            // Worked cases: a start item gets 53 start and 0 end; a middle item gets 20 and 0; an
            // end item gets 20 and 53; an item that is both start and end gets 53 and 53; a null
            // item gets 20 and 0.
            marginStart = (itemIsStart) ? 53f : 20f;

            // A null user leaves the nickname and avatar null, which gives the greeting "我是null"
            // and passes a null avatar URL to the image loader.
            if (user != null) {
                // read user.getNickname()
                userGetNickname = user.getNickname();
                // read user.getAvatar()
                userGetAvatar = user.getAvatar();
            }
            // A null shareInfo leaves the count null, so the label below becomes "null人".
            if (shareInfo != null) {
                // read shareInfo.getPlatformWinningNum()
                shareInfoGetPlatformWinningNum = shareInfo.getPlatformWinningNum();
            }

            // read ("我是") + (userGetNickname)
            greetingLabel = ("我是") + (userGetNickname);
            // read (shareInfoGetPlatformWinningNum) + ("人")
            winningNumLabel = (shareInfoGetPlatformWinningNum) + ("人");
        }
        // The same 0x3 mask as above, so the views receive values only in a pass where those
        // values were just computed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The margins are applied to this item's root view; the two calls set the start margin
            // and the end margin.
            ViewBindingAdapter.bindMarginStart(this.rootLayout, marginStart);
            ViewBindingAdapter.bindMarginEnd(this.rootLayout, marginEnd);
            // The avatar is loaded with radius 0 and no corner type or extra options, which are
            // passed as typed nulls so the overload is resolved correctly.
            ImageBindings.loadRoundedImage(this.avatar, userGetAvatar, 0, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null, (java.lang.Integer) null, (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.greetingText, greetingLabel);
            // The primitive flag is boxed because the adapter takes a Boolean.
            ViewBindingAdapter.bindSelected(this.selectedIcon, java.lang.Boolean.valueOf(itemIsSelected));
            // The card image is loaded from a resource id with a corner radius of 10. A null item
            // passes id 0.
            ImageBindings.loadResImage(this.ivImage, java.lang.Integer.valueOf(itemGetResId), 10, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null, (java.lang.Integer) null);
            // winningNum is one of the parent's public fields, and it is written from here on
            // every recompute pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.winningNum, winningNumLabel);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
