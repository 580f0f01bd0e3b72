/*
 * Declares the view fields and the single bindable user-info variable for a screen with a refresh
 * container, a rounded head image, name, id and points texts, and several shadowed menu rows. The
 * constructor takes every view already resolved and stores it in a final field, so callers reach
 * views directly through these fields. How the variable reaches the views is left to the subclass
 * through the abstract setUserInfo. getUserInfo returns whatever value was last stored.
 */
package com.valvovex.theater.modules.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.background.ShadowedLinearLayout;
import ezy.ui.background.ShadowedTextView;

import me.dradalin.framework.data.UserInfo;

public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final ShadowedLinearLayout aboutUsLayout;
    @NonNull
    public final ShadowedLinearLayout customerLayout;
    @NonNull
    public final ShadowedLinearLayout followLayout;
    @NonNull
    public final ImageView idBg;
    @NonNull
    public final ShadowedLinearLayout inviteLayout;
    @NonNull
    public final ImageView ivVimBg;
    @NonNull
    public final ShadowedLinearLayout orderLayout;
    @NonNull
    public final TextView overdueText;
    @NonNull
    public final ShadowedLinearLayout historyLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ShadowedTextView resetButton;
    @NonNull
    public final ShadowedLinearLayout setLayout;
    @NonNull
    public final ImageView theaterDramaImage;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView userIdText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final RoundedImageView userHead;
    @NonNull
    public final ImageView viewingPointsImage;

    /**
     * Read back by getUserInfo; it stays null until a subclass stores a value, and null is a legal
     * value.
     */
    @Bindable
    protected UserInfo mUserInfo;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. Every view argument
     * is assigned unchanged to the field of the same name, so the subclass must pass them in
     * exactly this order.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShadowedLinearLayout aboutUsLayout
        , ShadowedLinearLayout customerLayout
        , ShadowedLinearLayout followLayout
        , ImageView idBg
        , ShadowedLinearLayout inviteLayout
        , ImageView ivVimBg
        , ShadowedLinearLayout orderLayout
        , TextView overdueText
        , ShadowedLinearLayout historyLayout
        , SmartRefreshLayout refreshLayout
        , ShadowedTextView resetButton
        , ShadowedLinearLayout setLayout
        , ImageView theaterDramaImage
        , TextView nicknameText
        , TextView userIdText
        , TextView pointsText
        , RoundedImageView userHead
        , ImageView viewingPointsImage
    ) {
        // The parent is initialised with the root and field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUsLayout = aboutUsLayout;
        this.customerLayout = customerLayout;
        this.followLayout = followLayout;
        this.idBg = idBg;
        this.inviteLayout = inviteLayout;
        this.ivVimBg = ivVimBg;
        this.orderLayout = orderLayout;
        this.overdueText = overdueText;
        this.historyLayout = historyLayout;
        this.refreshLayout = refreshLayout;
        this.resetButton = resetButton;
        this.setLayout = setLayout;
        this.theaterDramaImage = theaterDramaImage;
        this.nicknameText = nicknameText;
        this.userIdText = userIdText;
        this.pointsText = pointsText;
        this.userHead = userHead;
        this.viewingPointsImage = viewingPointsImage;
    }

    /**
     * Accepts null; the implementing class decides how the views reflect that.
     */
    public abstract void setUserInfo(@Nullable UserInfo userInfo);

    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }
}
