package me.dradalin.framework.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the layout_empty layout with its message text.
 */
public abstract class LayoutEmptyBinding extends ViewDataBinding {

    protected LayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    // views
    @androidx.annotation.NonNull
    public final TextView textView;
}
