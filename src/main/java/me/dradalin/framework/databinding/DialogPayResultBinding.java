/*
 * Abstract base for the pay result dialog binding; it only keeps the shadowed button that the
 * subclass constructor passes in.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ezy.ui.background.ShadowedTextView;

public abstract class DialogPayResultBinding extends ViewDataBinding {

    protected DialogPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShadowedTextView btn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
    }

    // views
    @androidx.annotation.NonNull
    public final ShadowedTextView btn;
}
