/*
 * Holds the login screen's six views and three bindable values: an image id, the isLomo flag and a
 * protocol name. The views are final and set once in the constructor. The values are protected, so
 * a concrete binding can set them through the abstract setters and read them while binding.
 */
package com.valvovex.theater.modules.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ezy.ui.background.ShadowedTextView;

/**
 * Base type for the WeChat login screen: the app's icon, the login button, the agreement line and
 * the link to the phone login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShadowedTextView btnLogin
        , ImageView ivCheck
        , TextView optionText
        , TextView tvPrivate
        , TextView tvUserProtocol
        , TextView txtOtherLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.ivCheck = ivCheck;
        this.optionText = optionText;
        this.tvPrivate = tvPrivate;
        this.tvUserProtocol = tvUserProtocol;
        this.txtOtherLogin = txtOtherLogin;
    }

    /**
     * Declared here so callers can set these values through this base type without knowing the
     * concrete binding.
     */
    public abstract void setImageId(int imageId);
    public abstract void setIsLomo(boolean isLomo);
    public abstract void setProtocolName(String protocolName);

    // variables
    @Bindable
    protected int imageId;
    @Bindable
    protected boolean isLomo;
    @Bindable
    protected String protocolName;
    // views
    @androidx.annotation.NonNull
    public final ShadowedTextView btnLogin;
    @androidx.annotation.NonNull
    public final ImageView ivCheck;
    @androidx.annotation.NonNull
    public final TextView optionText;
    @androidx.annotation.NonNull
    public final TextView tvPrivate;
    @androidx.annotation.NonNull
    public final TextView tvUserProtocol;
    @androidx.annotation.NonNull
    public final TextView txtOtherLogin;
}
