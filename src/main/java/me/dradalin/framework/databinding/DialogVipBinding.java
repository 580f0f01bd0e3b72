/*
 * Abstract base for the VIP dialog binding. It keeps the button, a background image, a close icon
 * and a RecyclerView that the subclass constructor passes in, and it declares no data variables.
 */
package me.dradalin.framework.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ezy.ui.background.ShadowedTextView;

public abstract class DialogVipBinding extends ViewDataBinding {

    protected DialogVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShadowedTextView btn
        , ImageView ivBackground
        , ImageView ivClose
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.ivBackground = ivBackground;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
    }

    // views
    @androidx.annotation.NonNull
    public final ShadowedTextView btn;
    @androidx.annotation.NonNull
    public final ImageView ivBackground;
    @androidx.annotation.NonNull
    public final ImageView ivClose;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
}
