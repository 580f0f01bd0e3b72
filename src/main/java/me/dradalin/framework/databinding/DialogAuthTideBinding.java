package me.dradalin.framework.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the dialog_auth_tide layout, which binds no views.
 */
public abstract class DialogAuthTideBinding extends ViewDataBinding {

    protected DialogAuthTideBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
