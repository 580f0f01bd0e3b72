/*
 * Abstract base for a cash channel list item. It holds one ImageView and a bindable
 * CashChannelItem that subclasses set and render.
 */
package me.dradalin.framework.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dradalin.framework.data.CashChannelItem;

public abstract class ItemCashChannelBinding extends ViewDataBinding {

    protected ItemCashChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
    }

    // variables
    @Bindable
    protected CashChannelItem item;
    // views
    @androidx.annotation.NonNull
    public final ImageView iv;
}
