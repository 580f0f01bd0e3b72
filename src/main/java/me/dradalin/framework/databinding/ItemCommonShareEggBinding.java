/*
 * Abstract base for a share-item binding that keeps the bound item plus seven view references. A
 * subclass constructor hands them in once, so callers can use the avatar, nickname, winText,
 * badge, QR image, content layout and textView3 without lookups.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dradalin.framework.data.CommonShareItem;

public abstract class ItemCommonShareEggBinding extends ViewDataBinding {

    @Bindable
    protected CommonShareItem mItem;

    public final de.hdodenhof.circleimageview.CircleImageView avatar;

    public final android.widget.ImageView qrCode;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final android.widget.ImageView tvBadge;

    public final android.widget.TextView nickname;

    public final android.widget.TextView textView3;

    public final android.widget.TextView winText;

    protected ItemCommonShareEggBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , android.widget.ImageView qrCode
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.ImageView tvBadge
        , android.widget.TextView nickname
        , android.widget.TextView textView3
        , android.widget.TextView winText
        ) {
        // The subclass passes 0, as it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.qrCode = qrCode;
        this.contentLayout = contentLayout;
        this.tvBadge = tvBadge;
        this.nickname = nickname;
        this.textView3 = textView3;
        this.winText = winText;
    }
}
