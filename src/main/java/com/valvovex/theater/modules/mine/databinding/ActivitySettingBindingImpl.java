/*
 * Binds the settings screen to a UserInfo. setUserInfo stores the value and sets bit 0x1, and
 * executeBindings later pushes the avatar and nickname into their views. Fixed routes are attached
 * to five rows only on a full refresh, bit 0x2, because they never depend on the variable. The
 * constructor maps fifteen slots, keeps six bound views privately and clears the lookup tags of
 * slots 0 to 7. It then tags the root with this binding and invalidates, so the first pass applies
 * both groups.
 */
package com.valvovex.theater.modules.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvovex.theater.modules.mine.BR;
import com.valvovex.theater.modules.mine.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-only views take slots 8 to 14, while slots 1 to 7 hold views with expressions, found
        // by their binding tags.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.privacy_line, 9);
        sViewsWithIds.put(R.id.lyt_phone, 10);
        sViewsWithIds.put(R.id.tv_phone, 11);
        sViewsWithIds.put(R.id.btn_cancel_account, 12);
        sViewsWithIds.put(R.id.btn, 13);
        sViewsWithIds.put(R.id.btn_logout, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout avatarLayout;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    @NonNull
    private final android.widget.LinearLayout nicknameLayout;
    @NonNull
    private final android.widget.TextView nicknameText;
    @NonNull
    private final android.widget.LinearLayout cardLayout;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: tvAboutUs comes from slot
        // 7 and tvPrivate from slot 6.
        super(bindingComponent, root, 0
            , (ezy.ui.background.ShadowedTextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (ezy.ui.background.ShadowedTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[9]
            , (ezy.ui.widget.CenteredTitleBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarLayout = (android.widget.LinearLayout) bindings[1];
        this.avatarLayout.setTag(null);
        this.avatarImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.nicknameLayout = (android.widget.LinearLayout) bindings[3];
        this.nicknameLayout.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[4];
        this.nicknameText.setTag(null);
        this.cardLayout = (android.widget.LinearLayout) bindings[5];
        this.cardLayout.setTag(null);
        this.tvAboutUs.setTag(null);
        this.tvPrivate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag. It selects the route block alone and, through
                // mask 0x3, the user block as well.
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
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Sets only the user bit, so later rebinds skip the route block and refresh just the
            // avatar and nickname.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Taken and cleared together under the lock, so a setUserInfo call during the pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both getters see the same object during the pass.
        me.dradalin.framework.data.UserInfo userInfo = mUserInfo;
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoAvatar = null;
        boolean userInfoNicknameEmpty = false;

        // Example: setUserInfo(null) sets 0x1, so this block runs with both strings still null.
        // The nickname then becomes an empty string, while the avatar stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null user leaves both reads at their null defaults instead of throwing.
                if (userInfo != null) {
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.getAvatar();
                }

                // read (userInfo.nickname) == (null)
                userInfoNicknameEmpty = (userInfoNickname) == (null);

                // read ((userInfo.nickname) == (null)) ? ("") : (userInfo.nickname)
                userInfoNickname = ((userInfoNicknameEmpty) ? ("") : (userInfoNickname));
        }
        // Routes are constant strings, so they are attached only when the full-refresh bit 0x2 is
        // set, as it is right after construction.
        if ((dirtyFlags & 0x2L) != 0) {
            me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter.bindRoute(this.avatarLayout, "mine/avatar");
            me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter.bindRoute(this.nicknameLayout, "mine/nickname");
            me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter.bindRoute(this.cardLayout, "mine/card");
            me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter.bindRoute(this.tvAboutUs, "mine/aboutUs");
            me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter.bindRoute(this.tvPrivate, "mine/private");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar URL may be null here, and the remaining loader arguments are fixed at 0
            // and nulls on every call.
            me.dradalin.framework.binding.ImageBindings.loadRoundedImage(this.avatarImage, userInfoAvatar, (0), (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null, (java.lang.Integer)null, (java.lang.Integer)null);
            // Receives an empty string rather than null when the user or the nickname is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userInfoNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
