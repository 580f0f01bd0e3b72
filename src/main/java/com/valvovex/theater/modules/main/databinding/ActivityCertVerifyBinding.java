/*
 * Holds typed references to the certificate verification screen's submit button, name and ID
 * number inputs, and title bar. No bindable variables are declared, so the subclass only looks up
 * the views and styles them.
 */
package com.valvovex.theater.modules.main.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import ezy.ui.background.ShadowedTextView;
import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityCertVerifyBinding extends ViewDataBinding {
  public final ShadowedTextView btnSubmit;

  public final EditText editName;

  public final EditText editIdNumber;

  public final CenteredTitleBar toolbar;

  protected ActivityCertVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowedTextView btnSubmit, EditText editName, EditText editIdNumber,
      CenteredTitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editName = editName;
    this.editIdNumber = editIdNumber;
    this.toolbar = toolbar;
  }
}
