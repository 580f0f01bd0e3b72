/*
 * Abstract binding for the drama tab screen, holding its tab indicator, header image and view
 * pager. It declares no bindable variables, so callers use only these view references.
 */
package com.valvovex.theater.modules.drama.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentDramaBinding extends ViewDataBinding {
  public final MagicIndicator indicator;

  public final ImageView theaterDramaImageview;

  public final ViewPager viewPager;

  protected FragmentDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, ImageView theaterDramaImageview, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.theaterDramaImageview = theaterDramaImageview;
    this.viewPager = viewPager;
  }
}
