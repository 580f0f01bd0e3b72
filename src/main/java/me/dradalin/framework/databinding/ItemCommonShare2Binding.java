/*
 * Abstract base for a second share card item. It holds a QR code image, a content frame and a
 * badge image, and a bindable CommonShareItem for subclasses to render.
 */
package me.dradalin.framework.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dradalin.framework.data.CommonShareItem;

public abstract class ItemCommonShare2Binding extends ViewDataBinding {

    protected ItemCommonShare2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivQrCode
        , FrameLayout lytContent
        , ImageView ivBadge
    ) {
        // The count of local fields is passed up to ViewDataBinding, which uses it to size its
        // tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQrCode = ivQrCode;
        this.lytContent = lytContent;
        this.ivBadge = ivBadge;
    }

    // variables
    @Bindable
    protected CommonShareItem item;
    // views
    @androidx.annotation.NonNull
    public final ImageView ivQrCode;
    @androidx.annotation.NonNull
    public final FrameLayout lytContent;
    @androidx.annotation.NonNull
    public final ImageView ivBadge;
}
