/*
 * Declares the typed view references and bindable state for the about-us layout. It holds five
 * views found at inflation, plus text, lomo and colorRes variables that the generated subclass
 * reads when it rebinds. Only setText is abstract here, and the other setters exist only on the
 * implementation.
 */
package com.valvovex.theater.modules.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ezy.ui.background.ShadowedTextView;
import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytPrivate;

  @NonNull
  public final LinearLayout lytProtocol;

  @NonNull
  public final LinearLayout lytUpgrade;

  @NonNull
  public final CenteredTitleBar toolbar;

  @NonNull
  public final ShadowedTextView tvVersion;

  /**
   * Holds the version string that the implementation's rebind writes into tvVersion.
   */
  @Bindable
  protected String mText;

  @Bindable
  protected boolean mLomo;

  @Bindable
  protected int mColorRes;

  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytPrivate, LinearLayout lytProtocol, LinearLayout lytUpgrade,
      CenteredTitleBar toolbar, ShadowedTextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytPrivate = lytPrivate;
    this.lytProtocol = lytProtocol;
    this.lytUpgrade = lytUpgrade;
    this.toolbar = toolbar;
    this.tvVersion = tvVersion;
  }

  public abstract void setText(@Nullable String text);
}
