/*
 * Abstract base for a share card item. It holds a QR code image, a content frame, an image and a
 * winning-count text view, and a bindable CommonShareItem that subclasses render.
 */
package me.dradalin.framework.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dradalin.framework.data.CommonShareItem;

public abstract class ItemCommonShare0Binding extends ViewDataBinding {

    protected ItemCommonShare0Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivQrCode
        , FrameLayout lytContent
        , ImageView ivImage
        , TextView winningNum
    ) {
        // The order of the parameters fixes which mapped slot each field gets in the subclass
        // constructor, so a reordering here must be matched there.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQrCode = ivQrCode;
        this.lytContent = lytContent;
        this.ivImage = ivImage;
        this.winningNum = winningNum;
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
    public final ImageView ivImage;
    @androidx.annotation.NonNull
    public final TextView winningNum;
}
