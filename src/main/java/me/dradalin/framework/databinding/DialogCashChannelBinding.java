package me.dradalin.framework.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the dialog_cash_channel layout, which binds no views.
 */
public abstract class DialogCashChannelBinding extends ViewDataBinding {

    protected DialogCashChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
