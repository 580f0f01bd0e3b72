/*
 * Holds typed references to the authorization screen's agree and refuse buttons, status view and
 * close icon. It also holds two bindable values, a UserInfo and a badge drawable resource id. The
 * subclass implements their abstract setters to refresh the matching views.
 */
package com.valvovex.theater.modules.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ezy.ui.background.ShadowedTextView;

import me.dradalin.framework.data.UserInfo;

public abstract class ActivityAuthBinding extends ViewDataBinding {
  public final ShadowedTextView btnAgree;

  public final ShadowedTextView btnRefuse;

  public final View statusView;

  public final ImageView ivClose;

  @Bindable
  protected UserInfo userInfo;

  /**
   * A drawable resource id that the subclass passes to the image loader on rebind. It defaults to
   * 0 until set.
   */
  @Bindable
  protected int badgeRes;

  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowedTextView btnAgree, ShadowedTextView btnRefuse, View statusView, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.statusView = statusView;
    this.ivClose = ivClose;
  }

  public abstract void setUserInfo(UserInfo userInfo);

  public abstract void setBadgeRes(int badgeRes);
}
