/*
 * Declares the item variable and the four public views of the tide share card, which
 * ItemCommonShareTideBindingImpl locates and passes to the constructor.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class ItemCommonShareTideBinding extends androidx.databinding.ViewDataBinding {

    /**
     * setItem in ItemCommonShareTideBindingImpl writes this field and its executeBindings reads
     * it; it stays null until setItem runs.
     */
    @Bindable
    protected me.dradalin.framework.data.CommonShareItem mItem;
    public final android.widget.ImageView qrCodeView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ImageView posterView;
    public final android.widget.TextView userIdView;

    protected ItemCommonShareTideBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView qrCodeView, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.ImageView posterView, android.widget.TextView userIdView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.qrCodeView = qrCodeView;
        this.contentLayout = contentLayout;
        this.posterView = posterView;
        this.userIdView = userIdView;
    }
}
