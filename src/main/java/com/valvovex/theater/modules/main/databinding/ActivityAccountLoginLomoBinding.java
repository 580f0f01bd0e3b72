/*
 * Holds typed references to a second account login layout: account and password inputs, a code
 * button, a login button and a title bar, plus a bindable countdown. The subclass fills the view
 * fields once through the protected constructor.
 */
package com.valvovex.theater.modules.main.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ezy.ui.background.ShadowedTextView;
import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityAccountLoginLomoBinding extends ViewDataBinding {
  public final ShadowedTextView btnLogin;

  public final EditText editAccount;

  public final EditText editPassword;

  public final CenteredTitleBar toolbar;

  public final ShadowedTextView tvGetCode;

  /**
   * No abstract setter is declared here, so this is set only through the subclass's setCountdown
   * or setVariable.
   */
  @Bindable
  protected int countdown;

  protected ActivityAccountLoginLomoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowedTextView btnLogin, EditText editAccount, EditText editPassword,
      CenteredTitleBar toolbar, ShadowedTextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.editAccount = editAccount;
    this.editPassword = editPassword;
    this.toolbar = toolbar;
    this.tvGetCode = tvGetCode;
  }
}
