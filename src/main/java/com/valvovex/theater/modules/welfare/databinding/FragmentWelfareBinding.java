package com.valvovex.theater.modules.welfare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the fragment_welfare layout with its one message.
 */
public abstract class FragmentWelfareBinding extends ViewDataBinding {

    protected FragmentWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
    // views
    @androidx.annotation.NonNull
    public final TextView text;
}
