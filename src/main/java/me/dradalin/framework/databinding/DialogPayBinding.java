/*
 * Abstract base for the pay dialog binding. It holds the button, the close icon and the list that
 * a subclass constructor passes in, plus price and note strings that are bindable and that
 * subclass setters write.
 */
package me.dradalin.framework.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ezy.ui.background.ShadowedTextView;

public abstract class DialogPayBinding extends ViewDataBinding {

    protected DialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShadowedTextView btn
        , ImageView ivClose
        , RecyclerView rv
    ) {
        // _localFieldCount is passed up to ViewDataBinding, which uses it to track observable
        // local fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.ivClose = ivClose;
        this.rv = rv;
    }

    // variables
    @Bindable
    protected String price;
    @Bindable
    protected String note;
    // views
    @androidx.annotation.NonNull
    public final ShadowedTextView btn;
    @androidx.annotation.NonNull
    public final ImageView ivClose;
    @androidx.annotation.NonNull
    public final RecyclerView rv;
}
