/*
 * Abstract base for a share-item binding that stores the bound item and three view references: the
 * QR image, the content layout and the badge. A subclass constructor passes these in once.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dradalin.framework.data.CommonShareItem;

public abstract class ItemCommonShareInterestBinding extends ViewDataBinding {

    @Bindable
    protected CommonShareItem mItem;

    public final android.widget.ImageView qrCode;

    public final android.widget.FrameLayout contentLayout;

    public final android.widget.ImageView tvBadge;

    protected ItemCommonShareInterestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView qrCode
        , android.widget.FrameLayout contentLayout
        , android.widget.ImageView tvBadge
        ) {
        // _localFieldCount tells the parent how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.qrCode = qrCode;
        this.contentLayout = contentLayout;
        this.tvBadge = tvBadge;
    }
}
