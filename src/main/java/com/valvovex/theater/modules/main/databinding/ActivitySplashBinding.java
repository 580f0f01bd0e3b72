package com.valvovex.theater.modules.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the activity_splash layout with its ad container and its picture.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout lytAdContainer
        , ImageView splashImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytAdContainer = lytAdContainer;
        this.splashImage = splashImage;
    }
    // views
    @androidx.annotation.NonNull
    public final FrameLayout lytAdContainer;
    @androidx.annotation.NonNull
    public final ImageView splashImage;
}
