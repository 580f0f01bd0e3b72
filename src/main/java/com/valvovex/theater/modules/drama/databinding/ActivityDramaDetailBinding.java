/*
 * Abstract binding for the drama detail screen. It holds public references to the layout's named
 * views and the two bindable inputs, a DPDrama and an episode number, which the implementing
 * subclass turns into text on its binding passes.
 */
package com.valvovex.theater.modules.drama.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.sdk.dp.DPDrama;

import ezy.ui.background.ShadowedLayout;
import ezy.ui.background.ShadowedLinearLayout;

public abstract class ActivityDramaDetailBinding extends ViewDataBinding {
  public final ImageView blockView;

  public final ShadowedLinearLayout dramaMsgLayout;

  public final TextView dramaTitle;

  public final TextView isFollow;

  public final ImageView ivBack;

  public final ShadowedLayout ivChoice;

  public final FrameLayout rootLayout;

  /**
   * Last drama given to setDrama. The subclass reads it on each pass and treats null as an empty
   * title with a zero total and status.
   */
  @Bindable
  protected DPDrama mDrama;

  @Bindable
  protected int mEpisodeNum;

  protected ActivityDramaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blockView, ShadowedLinearLayout dramaMsgLayout, TextView dramaTitle,
      TextView isFollow, ImageView ivBack, ShadowedLayout ivChoice, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.dramaMsgLayout = dramaMsgLayout;
    this.dramaTitle = dramaTitle;
    this.isFollow = isFollow;
    this.ivBack = ivBack;
    this.ivChoice = ivChoice;
    this.rootLayout = rootLayout;
  }

  public abstract void setDrama(DPDrama drama);

  public abstract void setEpisodeNum(int episodeNum);

  /**
   * Returns the last value given to setEpisodeNum, or 0 until one is set.
   */
  public int getEpisodeNum() {
    return mEpisodeNum;
  }
}
