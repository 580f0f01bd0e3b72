/*
 * Abstract binding for the episode choice dialog. It holds public references to the close button,
 * the two lists and two text views, plus the bindable drama that the subclass renders into the
 * title, cover and episode-count line.
 */
package com.valvovex.theater.modules.drama.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPDrama;

import ezy.ui.background.ShadowedLayout;

public abstract class DialogChoiceEpisodesBinding extends ViewDataBinding {
  public final ShadowedLayout ivClose;

  public final TextView updateInfo;

  public final RecyclerView rv;

  public final RecyclerView setsHRv;

  public final TextView title;

  /**
   * Current drama. Null is accepted and renders as a null title and cover with a count of 0.
   */
  @Bindable
  protected DPDrama mDrama;

  protected DialogChoiceEpisodesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowedLayout ivClose, TextView updateInfo, RecyclerView rv,
      RecyclerView setsHRv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.updateInfo = updateInfo;
    this.rv = rv;
    this.setsHRv = setsHRv;
    this.title = title;
  }

  public abstract void setDrama(DPDrama drama);
}
