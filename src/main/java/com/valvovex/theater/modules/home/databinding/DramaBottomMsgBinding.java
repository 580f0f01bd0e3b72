/*
 * Base binding for the drama_bottom_msg layout, with seven views as public final fields and one
 * bindable drama object. The drama is set through the abstract setDrama. The generated subclass
 * implements it by marking itself dirty and scheduling a rebind.
 */
package com.valvovex.theater.modules.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.sdk.dp.DPDrama;

import ezy.ui.background.ShadowedLinearLayout;
import ezy.ui.background.ShadowedTextView;

public abstract class DramaBottomMsgBinding extends ViewDataBinding {

    /**
     * Read by the subclass during executeBindings, where a null value is handled.
     */
    @Bindable
    protected DPDrama drama;

    @NonNull
    public final ShadowedTextView choiceSets;
    @NonNull
    public final ShadowedLinearLayout dramaMsgLayout;
    @NonNull
    public final TextView dramaTitleText;
    @NonNull
    public final TextView firstEpisodeText;
    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView countText;
    /**
     * The argument order must match the subclass's casts from the bindings array. Five of the
     * views are plain TextViews, so a swap would not fail at compile time.
     */
    protected DramaBottomMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, ShadowedTextView choiceSets, ShadowedLinearLayout dramaMsgLayout, TextView dramaTitleText, TextView firstEpisodeText, TextView followText, TextView statusText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choiceSets = choiceSets;
        this.dramaMsgLayout = dramaMsgLayout;
        this.dramaTitleText = dramaTitleText;
        this.firstEpisodeText = firstEpisodeText;
        this.followText = followText;
        this.statusText = statusText;
        this.countText = countText;
    }

    /**
     * The views show the new drama only after the rebind that this call schedules.
     */
    public abstract void setDrama(@Nullable DPDrama drama);
}
