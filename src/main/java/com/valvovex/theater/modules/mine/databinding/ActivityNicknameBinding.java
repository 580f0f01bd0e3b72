/*
 * Holds typed references to the nickname screen's two buttons, its edit field and its toolbar. The
 * constructor sets each of them once, from views the implementation locates at inflation. No
 * bindable variables are declared, so these fields are all the binding exposes.
 */
package com.valvovex.theater.modules.mine.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ezy.ui.background.ShadowedTextView;
import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityNicknameBinding extends ViewDataBinding {
  @NonNull
  public final ShadowedTextView btn;

  @NonNull
  public final ShadowedTextView btnLomo;

  @NonNull
  public final EditText edit;

  @NonNull
  public final CenteredTitleBar toolbar;

  protected ActivityNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowedTextView btn, ShadowedTextView btnLomo, EditText edit, CenteredTitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnLomo = btnLomo;
    this.edit = edit;
    this.toolbar = toolbar;
  }
}
