/*
 * Base binding for the activity_view_history layout. It exposes the title bar, title text, refresh
 * layout and list as public final fields and declares no bindable variables, so it serves only as
 * a typed view lookup.
 */
package com.valvovex.theater.modules.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.widget.CenteredTitleBar;

public abstract class ActivityViewHistoryBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CenteredTitleBar toolbar;

    /**
     * The subclass passes each view already cast from its slot in the bindings array.
     */
    protected ActivityViewHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, TextView titleText, CenteredTitleBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

}
