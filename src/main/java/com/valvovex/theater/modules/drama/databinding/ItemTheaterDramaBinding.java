package com.valvovex.theater.modules.drama.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.sdk.dp.DPDrama;
import com.makeramen.roundedimageview.RoundedImageView;

import ezy.ui.background.ShadowedTextView;

/**
 * Base type for a drama card in the theater lists: cover, type tag, second tag and title, with
 * the drama, its rank and its selection.
 */
public abstract class ItemTheaterDramaBinding extends ViewDataBinding {

    protected ItemTheaterDramaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView cover
        , ShadowedTextView typeView
        , ShadowedTextView tvTagTwo
        , TextView descView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.typeView = typeView;
        this.tvTagTwo = tvTagTwo;
        this.descView = descView;
    }

    // variables
    @Bindable
    protected DPDrama drama;
    @Bindable
    protected int position;
    @Bindable
    protected boolean selected;
    // views
    @androidx.annotation.NonNull
    public final RoundedImageView cover;
    @androidx.annotation.NonNull
    public final ShadowedTextView typeView;
    @androidx.annotation.NonNull
    public final ShadowedTextView tvTagTwo;
    @androidx.annotation.NonNull
    public final TextView descView;
}
