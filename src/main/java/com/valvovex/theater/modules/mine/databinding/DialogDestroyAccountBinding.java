package com.valvovex.theater.modules.mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ezy.ui.background.ShadowedTextView;

public abstract class DialogDestroyAccountBinding extends ViewDataBinding {
  @NonNull
  public final ShadowedTextView btn;

  @NonNull
  public final ShadowedTextView btnNo;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView line;

  protected DialogDestroyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowedTextView btn, ShadowedTextView btnNo, EditText input, ImageView line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnNo = btnNo;
    this.input = input;
    this.line = line;
  }
}
