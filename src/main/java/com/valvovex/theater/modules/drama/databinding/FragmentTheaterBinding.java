/*
 * Holds the two views of the category-list layout, set once by FragmentTheaterBindingImpl from its
 * bindings array; with no variables it declares no getters or setters.
 */
package com.valvovex.theater.modules.drama.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base type for a category's drama list: the refresh layout (the root) around the list.
 */
public abstract class FragmentTheaterBinding extends ViewDataBinding {

    /**
     * The Impl passes bindings[0] as refreshLayout and bindings[1] as recyclerView.
     */
    protected FragmentTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refreshLayout
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    // views
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
}
