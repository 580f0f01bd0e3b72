package com.valvovex.theater.modules.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the item_tab layout with its title.
 */
public abstract class ItemTabBinding extends ViewDataBinding {

    protected ItemTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }
    // views
    @androidx.annotation.NonNull
    public final TextView tv;
}
