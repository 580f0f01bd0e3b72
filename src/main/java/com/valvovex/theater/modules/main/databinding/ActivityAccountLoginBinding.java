/*
 * Holds typed references to the views of an account login screen and two bindable values, a
 * protocol name and a countdown number. ActivityAccountLoginBindingImpl fills the view fields once
 * through the protected constructor. Callers push a new protocol name through the abstract setter,
 * and the subclass turns that name into the agreement text.
 */
package com.valvovex.theater.modules.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ezy.ui.background.ShadowedTextView;
import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityAccountLoginBinding extends ViewDataBinding {
    public final ShadowedTextView btnLogin;
    public final EditText editAccount;
    public final EditText editPassword;
    public final ImageView ivCheck;
    public final CenteredTitleBar toolbar;
    public final TextView tvAgreement;
    public final ShadowedTextView tvGetCode;
    public final TextView tvPrivate;
    public final TextView tvUserProtocol;
    @Bindable
    protected String protocolName;
    @Bindable
    protected int countdown;

    protected ActivityAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ShadowedTextView btnLogin, EditText editAccount, EditText editPassword,
                                          ImageView ivCheck, CenteredTitleBar toolbar, TextView tvAgreement,
                                          ShadowedTextView tvGetCode, TextView tvPrivate, TextView tvUserProtocol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.editAccount = editAccount;
        this.editPassword = editPassword;
        this.ivCheck = ivCheck;
        this.toolbar = toolbar;
        this.tvAgreement = tvAgreement;
        this.tvGetCode = tvGetCode;
        this.tvPrivate = tvPrivate;
        this.tvUserProtocol = tvUserProtocol;
    }

    /**
     * Only protocolName has an abstract setter here, so code holding this base type cannot set
     * countdown directly.
     */
    public abstract void setProtocolName(String protocolName);
}
