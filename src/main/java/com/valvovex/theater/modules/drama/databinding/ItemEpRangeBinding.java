/*
 * Declares the text view and the ep variable that ItemEpRangeBindingImpl.setEp writes and
 * executeBindings reads; no getter or setter is declared here, so callers set ep through the Impl
 * or setVariable.
 */
package com.valvovex.theater.modules.drama.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valvovex.theater.modules.drama.episodes.EpisodesRange;

/**
 * Base type for a range of episodes (1-30, 31-60 ...) in the episode picker.
 */
public abstract class ItemEpRangeBinding extends ViewDataBinding {

    protected ItemEpRangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    // variables
    @Bindable
    protected EpisodesRange ep;
    // views
    @androidx.annotation.NonNull
    public final TextView text;
}
