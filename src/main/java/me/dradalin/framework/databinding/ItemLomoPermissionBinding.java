package me.dradalin.framework.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the item_lomo_permission layout, which binds no views.
 */
public abstract class ItemLomoPermissionBinding extends ViewDataBinding {

    protected ItemLomoPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
