/*
 * Declares the settings screen's view references and its single bindable variable, a UserInfo,
 * whose setter is abstract and implemented by the generated subclass. The constructor just stores
 * the nine views it is given. The avatar, nickname and card rows are held privately by the
 * implementation rather than exposed here.
 */
package com.valvovex.theater.modules.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ezy.ui.background.ShadowedTextView;
import ezy.ui.widget.CenteredTitleBar;

import me.dradalin.framework.data.UserInfo;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ShadowedTextView btn;

  @NonNull
  public final TextView btnCancelAccount;

  @NonNull
  public final ShadowedTextView btnLogout;

  @NonNull
  public final LinearLayout lytPhone;

  /**
   * Declared as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View privacyLine;

  @NonNull
  public final CenteredTitleBar toolbar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivate;

  /**
   * Holds the last value passed to setUserInfo, possibly null. The implementation reads its
   * nickname and avatar on each rebind.
   */
  @Bindable
  protected UserInfo mUserInfo;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowedTextView btn, TextView btnCancelAccount, ShadowedTextView btnLogout,
      LinearLayout lytPhone, View privacyLine, CenteredTitleBar toolbar, TextView tvAboutUs,
      TextView tvPhone, TextView tvPrivate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnCancelAccount = btnCancelAccount;
    this.btnLogout = btnLogout;
    this.lytPhone = lytPhone;
    this.privacyLine = privacyLine;
    this.toolbar = toolbar;
    this.tvAboutUs = tvAboutUs;
    this.tvPhone = tvPhone;
    this.tvPrivate = tvPrivate;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);
}
