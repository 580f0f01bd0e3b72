package com.valvovex.theater.modules.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for a followed or watched drama's row: cover, title and episode line.
 */
public abstract class ItemFollowDramaBinding extends ViewDataBinding {

    protected ItemFollowDramaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cover
        , TextView titleText
        , TextView episodeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.titleText = titleText;
        this.episodeText = episodeText;
    }

    /** A drama from the drama SDK (DPDrama) or from the follow list (FollowDrama). */
    public abstract void setItem(Object item);

    // variables
    @Bindable
    protected Object item;
    // views
    @androidx.annotation.NonNull
    public final ImageView cover;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final TextView episodeText;
}
