/*
 * Holds typed references to a local web screen's title bar and a LinearLayout container. The
 * subclass sets both once through the protected constructor, and no bindable variables are
 * declared.
 */
package com.valvovex.theater.modules.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityLocalWebBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final CenteredTitleBar toolbar;

  protected ActivityLocalWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CenteredTitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
