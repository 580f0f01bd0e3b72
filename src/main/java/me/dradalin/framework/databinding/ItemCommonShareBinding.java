/*
 * Abstract base for a share-item binding. It holds the bound item and four view references (QR
 * image, content layout, badge and text view) that a subclass constructor passes in once.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dradalin.framework.data.CommonShareItem;

public abstract class ItemCommonShareBinding extends ViewDataBinding {

    @Bindable
    protected CommonShareItem mItem;

    public final android.widget.ImageView qrCode;

    public final android.widget.FrameLayout contentLayout;

    public final android.widget.ImageView tvBadge;

    public final android.widget.TextView tvText;

    protected ItemCommonShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView qrCode
        , android.widget.FrameLayout contentLayout
        , android.widget.ImageView tvBadge
        , android.widget.TextView tvText
        ) {
        // _localFieldCount is the number of observable fields the subclass tracks; its subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.qrCode = qrCode;
        this.contentLayout = contentLayout;
        this.tvBadge = tvBadge;
        this.tvText = tvText;
    }
}
