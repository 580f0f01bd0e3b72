/*
 * Holds the tab strip and the view pager of fragment_theater_main as public final fields. They are
 * set once by the constructor and bound to no variable.
 */
package com.valvovex.theater.modules.home.databinding;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_theater_main layout with its tab strip over its pages.
 */
public abstract class FragmentTheaterMainBinding extends ViewDataBinding {

    /**
     * Passes the observable field count up and keeps the two views, both declared non-null.
     */
    protected FragmentTheaterMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MagicIndicator indicator
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
    // views
    @androidx.annotation.NonNull
    public final MagicIndicator indicator;
    @androidx.annotation.NonNull
    public final ViewPager viewPager;
}
