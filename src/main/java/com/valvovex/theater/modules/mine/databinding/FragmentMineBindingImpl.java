/*
 * Fills the screen declared by FragmentMineBinding and keeps the name and id texts in step with
 * the user-info variable. setUserInfo stores the value, raises dirty bit 0x1 and requests a
 * rebind. executeBindings later snapshots and clears the bits under the object lock, works out
 * which properties must be read, and writes both texts. Bit 0x2 stands for the constant bindings,
 * which attach fixed routes to two rows and hide a constraint group; only invalidateAll sets it.
 * Derived bits 0x10 to 0x80 decide which values are read, and they live only in the local copy of
 * one pass.
 */
package com.valvovex.theater.modules.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvovex.theater.modules.mine.R;
import com.valvovex.theater.modules.mine.BR;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 18 are found by id; slots 0 to 5 have no entry here.
        sViewsWithIds.put(R.id.theater_drama_imageview, 6);
        sViewsWithIds.put(R.id.user_head, 7);
        sViewsWithIds.put(R.id.id_bg, 8);
        sViewsWithIds.put(R.id.iv_vim_bg, 9);
        sViewsWithIds.put(R.id.reset, 10);
        sViewsWithIds.put(R.id.viewing_points, 11);
        sViewsWithIds.put(R.id.tv_points, 12);
        sViewsWithIds.put(R.id.overdue, 13);
        sViewsWithIds.put(R.id.follow_ll, 14);
        sViewsWithIds.put(R.id.invite_ll, 15);
        sViewsWithIds.put(R.id.order_ll, 16);
        sViewsWithIds.put(R.id.customer, 17);
        sViewsWithIds.put(R.id.set, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group group;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 sizes the array: slots 0 to 5 for the views found without an id entry, and 6 to 18
        // for the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ezy.ui.background.ShadowedLinearLayout) bindings[5]
            , (ezy.ui.background.ShadowedLinearLayout) bindings[17]
            , (ezy.ui.background.ShadowedLinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (ezy.ui.background.ShadowedLinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (ezy.ui.background.ShadowedLinearLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (ezy.ui.background.ShadowedLinearLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (ezy.ui.background.ShadowedTextView) bindings[10]
            , (ezy.ui.background.ShadowedLinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            );
        // Only the views in slots 0 to 5, the ones absent from sViewsWithIds, have their tags
        // cleared after mapping.
        this.aboutUsLayout.setTag(null);
        // The group is kept in this class because the parent declares no field for it;
        // executeBindings hides it.
        this.group = (androidx.constraintlayout.widget.Group) bindings[3];
        this.group.setTag(null);
        this.historyLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.nicknameText.setTag(null);
        this.userIdText.setTag(null);
        setRootTag(root);
        // Sets flag 0x2. The first pass therefore binds the constants, and since 0x2 overlaps the
        // 0x3 mask, it also shows the logged-out texts while userInfo is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1; this loses nothing because 0x2
                // alone already passes every 0x3 check.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the userInfo id is accepted; any other id leaves state untouched and returns false.
        if (BR.userInfo == variableId) {
            setUserInfo((me.dradalin.framework.data.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable me.dradalin.framework.data.UserInfo UserInfo) {
        // The field is written before the flag, so the pass that sees bit 0x1 reads the new value.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the bindable property are notified first; requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared together. A setUserInfo that arrives during the
        // pass therefore sets a fresh bit and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoNicknameEmptyUser = null;
        me.dradalin.framework.data.UserInfo userInfo = mUserInfo;
        boolean userInfoNullNickNameEmptyUser = false;
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoUserId = null;
        java.lang.String userInfoNickNameUserInfoNullUserId = null;
        java.lang.String userInfoNickNameUserInfoNullLogin = null;
        boolean userInfoNullInt1Int0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: with only bit 0x1 set and userInfo null, this branch marks 0x20 and
                // 0x80. The 0x50 block is then skipped, and the texts become the login prompt and
                // "--".
                if (userInfo == null) {
                    // read userInfo == null
                    userInfoNullInt1Int0 = true;
                }
                else {
                    // read userInfo == null
                    userInfoNullInt1Int0 = false;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // The null case sets the bits for the prompt and "--". The non-null case sets 0x10
                // and 0x40, so that the block below reads nickname and userId.
                if (userInfoNullInt1Int0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Entered only for a non-null userInfo, since only that branch sets 0x10 or 0x40.
        if ((dirtyFlags & 0x50L) != 0) {

                if (userInfo != null) {
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                }


                // read "".equals(userInfo.nickname)
                userInfoNullNickNameEmptyUser = "".equals(userInfoNickname);
            // An empty nickname selects the fixed placeholder text. A null nickname is not equal
            // to "", so it passes through as null.
            if ((dirtyFlags & 0x10L) != 0) {
                if (userInfoNullNickNameEmptyUser) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read "".equals(userInfo.nickname) ? "未设置昵称" : userInfo.nickname
            userInfoNicknameEmptyUser = ((userInfoNullNickNameEmptyUser) ? ("未设置昵称") : (userInfoNickname));


                if (userInfo != null) {
                    // read userInfo.userId
                    userInfoUserId = userInfo.getUserId();
                }
        }
        // Example: a userInfo with nickname "" and userId "42" leaves the flags at 0x59 by this
        // point. The name text then gets the placeholder and the id text gets "42".
        if ((dirtyFlags & 0x3L) != 0) {

                // read userInfo == null ? "--" : userInfo.userId
                userInfoNickNameUserInfoNullUserId = ((userInfoNullInt1Int0) ? ("--") : (userInfoUserId));
                // read userInfo == null ? "请登录" : "" .equals(userInfo.nickname)? "未设置昵称" : userInfo.nickname
                userInfoNickNameUserInfoNullLogin = ((userInfoNullInt1Int0) ? ("请登录") : (userInfoNicknameEmptyUser));
        }
        // Constant bindings run only after invalidateAll, so setUserInfo alone never rebinds the
        // routes or the group's visibility.
        if ((dirtyFlags & 0x2L) != 0) {

            me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter.bindRoute(this.aboutUsLayout, "mine/aboutUs");
            me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter.bindVisible(this.group, false);
            me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter.bindRoute(this.historyLayout, "view/history");
        }
        // Both texts are rewritten whenever bit 0x1 or 0x2 is set, even when their values have not
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userInfoNickNameUserInfoNullLogin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdText, userInfoNickNameUserInfoNullUserId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): "".equals(userInfo.nickname) is false
        flag 3 (0x8L): "".equals(userInfo.nickname) is true
        flag 4 (0x10L): userInfo != null, nickname is read
        flag 5 (0x20L): userInfo == null, "请登录" is shown
        flag 6 (0x40L): userInfo != null, userId is read
        flag 7 (0x80L): userInfo == null, "--" is shown
    flag mapping end*/
}
