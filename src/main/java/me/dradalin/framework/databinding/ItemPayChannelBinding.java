package me.dradalin.framework.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the item_pay_channel layout, which binds no views.
 */
public abstract class ItemPayChannelBinding extends ViewDataBinding {

    protected ItemPayChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
