/*
 * Holds the destroy-account dialog's cancel and confirm buttons, its input field and its close
 * image as final fields assigned once in the constructor. No bindable variables are declared. The
 * module's mapper creates the implementation class when a view tagged for dialog_destroy_account
 * is bound.
 */
package com.valvovex.theater.modules.mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ezy.ui.background.ShadowedTextView;

public abstract class DialogDestroyAccountBinding extends ViewDataBinding {
  @NonNull
  public final ShadowedTextView btnCancel;

  @NonNull
  public final ShadowedTextView btnConfirm;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView ivClose;

  protected DialogDestroyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowedTextView btnCancel, ShadowedTextView btnConfirm, EditText input, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.input = input;
    this.ivClose = ivClose;
  }
}
