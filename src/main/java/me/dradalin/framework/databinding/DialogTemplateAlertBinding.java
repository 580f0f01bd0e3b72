/*
 * Abstract base for a template alert dialog binding. It holds the cancel and confirm buttons, an
 * icon and a message text view, and declares bindable title, message, confirmText and cancelText
 * fields. Each field is written through an abstract setter that a subclass must provide.
 */
package me.dradalin.framework.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ezy.ui.background.ShadowedTextView;

public abstract class DialogTemplateAlertBinding extends ViewDataBinding {

    protected DialogTemplateAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShadowedTextView btnCancel
        , ShadowedTextView btnConfirm
        , ImageView ivIcon
        , TextView tvMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The four view references are final and are set only here, so they stay fixed for the
        // life of the binding.
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
    }

    /**
     * The four setters are the ways a caller supplies the bindable texts; how each one marks dirty
     * state and rebinds depends on the subclass.
     */
    public abstract void setTitle(String title);
    public abstract void setMessage(String message);
    public abstract void setConfirmText(String confirmText);
    public abstract void setCancelText(String cancelText);

    // variables
    @Bindable
    protected String title;
    @Bindable
    protected String message;
    @Bindable
    protected String confirmText;
    @Bindable
    protected String cancelText;
    // views
    @androidx.annotation.NonNull
    public final ShadowedTextView btnCancel;
    @androidx.annotation.NonNull
    public final ShadowedTextView btnConfirm;
    @androidx.annotation.NonNull
    public final ImageView ivIcon;
    @androidx.annotation.NonNull
    public final TextView tvMessage;
}
