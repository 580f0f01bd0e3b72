/*
 * Binds one CommonShareItem to a share card held in a FrameLayout. The item's user supplies an
 * avatar URL and a nickname, and the nickname is wrapped into fixed multi-line text. The item's
 * resId, selected flag and start/end position drive the badge image, the selection view and the
 * root's start and end margins. setItem and invalidateAll set bits in mDirtyFlags under a lock and
 * request a rebind; executeBindings later snapshots and clears those bits, derives every value
 * from the current item and pushes them all to the views in one pass.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.dradalin.framework.BR;
import me.dradalin.framework.R;
import me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter;

public class ItemCommonShareInterestBindingImpl extends ItemCommonShareInterestBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two layout ids that carry no expression to slots 5 and 6 of the seven-slot array
     * mapBindings fills; slots 0 to 4 hold the bound views, so the casts in the private
     * constructor depend on these numbers.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_content, 5);
        sViewsWithIds.put(R.id.iv_qr_code, 6);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private final de.hdodenhof.circleimageview.CircleImageView avatarView;
    private final android.widget.TextView nicknameView;
    private final android.widget.ImageView selectView;

    public ItemCommonShareInterestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCommonShareInterestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags mapBindings used to locate the bound views; setRootTag then ties the
        // root to this binding, and invalidateAll schedules the first bind.
        this.tvBadge.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.avatarView.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[3];
        this.nicknameView.setTag(null);
        this.selectView = (android.widget.ImageView) bindings[4];
        this.selectView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, separate from setItem's 0x1; executeBindings tests
                // both through mask 0x3, so either path updates every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this reports true before the first pass
            // even if no item was ever set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted and other ids return false; a value of the wrong type fails at
        // the cast rather than returning false.
        if (BR.item == variableId) {
            setItem((me.dradalin.framework.data.CommonShareItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(me.dradalin.framework.data.CommonShareItem Item) {
        // The reference is stored before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor receives 0 as its local field count, so no observable is
        // registered and nothing here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setItem that lands during this pass sets
            // a fresh bit and schedules another pass, instead of being cleared by it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.dradalin.framework.data.CommonShareItem item = this.mItem;
        float itemIsEndFloat0 = 0f;
        float marginStart = 0f;
        java.lang.String shareText = null;
        java.lang.String stringValueOfItemUserAvatar = null;
        boolean itemIsSelected = false;
        int itemResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            me.dradalin.framework.data.UserInfo itemUser = null;
            java.lang.String itemUserNickname;
            boolean itemIsEnd = false;
            boolean itemIsStart = false;

                // With a null item the defaults stay in force: no user, resId 0, not selected, and
                // neither start nor end.
                if (item != null) {
                    // read item.user
                    itemUser = item.getUser();
                    // read item.resId
                    itemResId = item.getResId();
                    // read item.isSelected()
                    itemIsSelected = item.isSelected();
                    // read item.isEnd()
                    itemIsEnd = item.isEnd();
                    // read item.isStart()
                    itemIsStart = item.isStart();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsEnd) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsStart) {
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
                    stringValueOfItemUserAvatar = itemUser.getAvatar();
                }
                else {
                    itemUserNickname = null;
                    stringValueOfItemUserAvatar = null;
                }
                // End margin is 53 for an end item, otherwise 0; start margin is 53 for a start
                // item, otherwise 20; for example, a lone item flagged both start and end gets 53
                // on each side, while a middle item gets 20 and 0.
                if(itemIsEnd) {
                    itemIsEndFloat0 = 53f;
                } else {
                    itemIsEndFloat0 = 0f;
                }
            marginStart = (itemIsStart) ? (53f) : (20f);

                // A null item or user leaves the nickname null, and Java concatenation then
                // inserts the text null before the fixed lines.
                shareText = "我是" + itemUserNickname + "\n我在用奖券世界省钱版\n去淘宝购物省钱得奖券";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Views are written only under the same mask that guarded the computation, so the zero
            // and null defaults above never overwrite the views on a pass with no dirty bits.
            ViewBindingAdapter.bindMarginStart(this.rootLayout, marginStart);
            ViewBindingAdapter.bindMarginEnd(this.rootLayout, itemIsEndFloat0);
            me.dradalin.framework.binding.ImageBindings.loadRoundedImage(this.avatarView, stringValueOfItemUserAvatar, (int) 0, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) (null), (java.lang.Integer) (null), (java.lang.Integer) (null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, shareText);
            ViewBindingAdapter.bindSelected(this.selectView, java.lang.Boolean.valueOf(itemIsSelected));
            // tvBadge receives the item's resource id with 10 as the integer argument; the id is 0
            // when the item is null.
            me.dradalin.framework.binding.ImageBindings.loadResImage(this.tvBadge, java.lang.Integer.valueOf(itemResId), (int) 10, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) (null), (java.lang.Integer) (null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
