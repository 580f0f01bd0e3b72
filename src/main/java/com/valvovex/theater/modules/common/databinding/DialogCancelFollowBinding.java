/*
 * Abstract binding for the cancel-follow dialog that exposes its four text views as final fields,
 * which a subclass fills once through the constructor in the order cancel, ok, tip, title.
 */
package com.valvovex.theater.modules.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCancelFollowBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  protected DialogCancelFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView okButton, TextView tipText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.tipText = tipText;
    this.titleText = titleText;
  }
}
