/*
 * Exposes the online-service screen's toolbar and its two FrameLayouts, sdkIconContainer and
 * container, as final fields filled in by the implementation's constructor. No bindable variables
 * are declared.
 */
package com.valvovex.theater.modules.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityOnlineServiceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout sdkIconContainer;

  @NonNull
  public final CenteredTitleBar toolbar;

  protected ActivityOnlineServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout sdkIconContainer, CenteredTitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.sdkIconContainer = sdkIconContainer;
    this.toolbar = toolbar;
  }
}
