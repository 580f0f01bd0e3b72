/*
 * Holds the two child views of a dialog layout, handed in by the generated subclass after it maps
 * the view tree.
 */
package me.dradalin.framework.databinding;

import android.view.View;
import android.widget.TextView;
import ezy.ui.background.ShadowedTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the dialog_clear_auth_hint layout with its close text and its button.
 */
public abstract class DialogClearAuthHintBinding extends ViewDataBinding {

    /**
     * Both views come from slots the subclass fills by id, so they arrive in this order: btn, then
     * tvClose.
     */
    protected DialogClearAuthHintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShadowedTextView btn
        , TextView tvClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.tvClose = tvClose;
    }
    // views
    @androidx.annotation.NonNull
    public final ShadowedTextView btn;
    /**
     * Final and non-null, so callers can attach listeners right after inflation.
     */
    @androidx.annotation.NonNull
    public final TextView tvClose;
}
