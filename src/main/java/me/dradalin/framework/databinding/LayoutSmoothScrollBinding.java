/*
 * Base binding type for layout_smooth_scroll that holds the list's RecyclerView, which its
 * implementation takes from the mapped views.
 */
package me.dradalin.framework.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the layout_smooth_scroll layout with its scrolling list.
 */
public abstract class LayoutSmoothScrollBinding extends ViewDataBinding {

    protected LayoutSmoothScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is final and set only here, so it names one RecyclerView for the binding's
        // whole life.
        this.recyclerView = recyclerView;
    }
    // views
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
}
