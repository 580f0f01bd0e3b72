/*
 * Declares the view fields and the two drama variables of the recommend-category layout.
 * FragmentRecommendTheaterBindingImpl fills the views through the constructor and implements the
 * setters. The getters read the protected fields those setters write, and @Bindable marks the
 * fields for notifyPropertyChanged with BR.drama1 and BR.drama2.
 */
package com.valvovex.theater.modules.drama.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPDrama;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base type for the 推荐 category page: two featured dramas (cover, 看看 and 追剧 each), the
 * recommended list, the ranked list and the banner's frame.
 */
public abstract class FragmentRecommendTheaterBinding extends ViewDataBinding {

    /**
     * _localFieldCount is how many observable fields the binding watches; the Impl passes 0, as
     * its variables are plain objects.
     */
    protected FragmentRecommendTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refreshLayout
        , ImageView ivRdOne
        , TextView look
        , TextView follow
        , ImageView ivRdTwo
        , TextView look2
        , TextView follow2
        , RecyclerView recyclerView1
        , RecyclerView recyclerView2
        , FrameLayout ivAd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.ivRdOne = ivRdOne;
        this.look = look;
        this.follow = follow;
        this.ivRdTwo = ivRdTwo;
        this.look2 = look2;
        this.follow2 = follow2;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.ivAd = ivAd;
    }

    /**
     * Returns whatever was last set, null before any setter call.
     */
    public DPDrama getDrama1() {
        return drama1;
    }

    public DPDrama getDrama2() {
        return drama2;
    }

    /**
     * Abstract so the Impl can mark its dirty bit and request a rebind after storing the value.
     */
    public abstract void setDrama1(DPDrama drama1);
    public abstract void setDrama2(DPDrama drama2);

    // variables
    @Bindable
    protected DPDrama drama1;
    @Bindable
    protected DPDrama drama2;
    // views
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final ImageView ivRdOne;
    @androidx.annotation.NonNull
    public final TextView look;
    @androidx.annotation.NonNull
    public final TextView follow;
    @androidx.annotation.NonNull
    public final ImageView ivRdTwo;
    @androidx.annotation.NonNull
    public final TextView look2;
    @androidx.annotation.NonNull
    public final TextView follow2;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView1;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView2;
    @androidx.annotation.NonNull
    public final FrameLayout ivAd;
}
