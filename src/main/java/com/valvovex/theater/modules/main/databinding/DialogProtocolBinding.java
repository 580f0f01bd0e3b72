package com.valvovex.theater.modules.main.databinding;

import android.view.View;
import android.widget.TextView;
import ezy.ui.background.ShadowedTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the dialog_protocol layout with its agreement text and its two buttons.
 */
public abstract class DialogProtocolBinding extends ViewDataBinding {

    protected DialogProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShadowedTextView btnCancel
        , ShadowedTextView btnConfirm
        , TextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.contentText = contentText;
    }
    // views
    @androidx.annotation.NonNull
    public final ShadowedTextView btnCancel;
    @androidx.annotation.NonNull
    public final ShadowedTextView btnConfirm;
    @androidx.annotation.NonNull
    public final TextView contentText;
}
