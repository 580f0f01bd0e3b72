package com.valvovex.theater.modules.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_recommend layout with the frame the drama feed goes in.
 */
public abstract class FragmentRecommendBinding extends ViewDataBinding {

    protected FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
    }
    // views
    @androidx.annotation.NonNull
    public final FrameLayout flContainer;
}
