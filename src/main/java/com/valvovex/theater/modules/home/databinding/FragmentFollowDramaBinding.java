/*
 * Base binding for the fragment_follow_drama layout. It exposes a refresh layout and a list as
 * public final fields and has no bindable variables, so a subclass only resolves these two views.
 */
package com.valvovex.theater.modules.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFollowDramaBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both views arrive already cast by the subclass, and the local field count is passed straight
     * to ViewDataBinding.
     */
    protected FragmentFollowDramaBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}
