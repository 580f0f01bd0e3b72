/*
 * Binds the authorization screen to a UserInfo and a badge resource id. Setting either value,
 * directly or through setVariable, ORs its own bit into mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears the flags under the lock. It refreshes only the views
 * whose bit, or the full-refresh bit from invalidateAll, is present. The user bit drives the
 * avatar, nickname and ID line, and the badge bit drives the badge image, so the two update
 * independently.
 */
package com.valvovex.theater.modules.main.databinding;

import android.view.View;

import com.valvovex.theater.modules.main.BR;
import com.valvovex.theater.modules.main.R;

import me.dradalin.framework.data.UserInfo;

public class ActivityAuthBindingImpl extends ActivityAuthBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 5 to 8. Slots 0 to 4 are the root and the four views that show bound
        // data, which mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.status_view, 5);
        sViewsWithIds.put(R.id.tv_close, 6);
        sViewsWithIds.put(R.id.btn_agree, 7);
        sViewsWithIds.put(R.id.btn_refuse, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.ImageView mboundView4;

    public ActivityAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, indices 0 to 8, match the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ezy.ui.background.ShadowedTextView) bindings[7]
            , (ezy.ui.background.ShadowedTextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view and the root have their binding tag cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x4, which both masks in executeBindings include.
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
        if (BR.userInfo == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (BR.badgeRes == variableId) {
            // Casts to Integer before unboxing into setBadgeRes, so a null variable throws
            // NullPointerException.
            setBadgeRes((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            // Marks only the user bit, so the next pass leaves the badge image untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Override
    public void setBadgeRes(int BadgeRes) {
        this.badgeRes = BadgeRes;
        synchronized(this) {
            // Marks only the badge bit, so the next pass skips the avatar and text updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.badgeRes);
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
            // Takes and resets the flags in one locked step. A setter running meanwhile sets its
            // bit again and is picked up by a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = this.userInfo;
        int badgeRes = this.badgeRes;
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoAvatar = null;
        java.lang.String userInfoUserId = null;
        java.lang.String javaLangStringIDUserInfoUserId = null;

        // 0x5 is the user bit 0x1 plus the full-refresh bit 0x4. Example: after setBadgeRes alone
        // the flags are 0x2, and 0x2 & 0x5 is 0, so the avatar and texts are not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null userInfo the three strings stay null and are passed on as null.
                // Concatenation turns the null id into "ID：null", while userId "42" gives "ID：42".
                if (userInfo != null) {
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.userId
                    userInfoUserId = userInfo.getUserId();
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.getAvatar();
                }


                    // read ("ID：") + (userInfo.userId)
                    javaLangStringIDUserInfoUserId = ("ID：") + (userInfoUserId);
        }
        // Uses the same mask as the read above, so the values assigned there are exactly the ones
        // bound here.
        if ((dirtyFlags & 0x5L) != 0) {

            me.dradalin.framework.binding.ImageBindings.loadRoundedImage(this.mboundView1, userInfoAvatar, 0, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null, (Integer) null, (Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringIDUserInfoUserId);
        }
        // 0x6 is the badge bit 0x2 plus the full-refresh bit 0x4, so setUserInfo alone (flags 0x1)
        // skips this reload.
        if ((dirtyFlags & 0x6L) != 0) {

            // badgeRes is boxed to Integer for the loader. If it was never set, 0 is passed.
            me.dradalin.framework.binding.ImageBindings.loadResImage(this.mboundView4, java.lang.Integer.valueOf(badgeRes), 12, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null, (Integer) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): badgeRes
        flag 2 (0x4L): null
    flag mapping end*/
}
