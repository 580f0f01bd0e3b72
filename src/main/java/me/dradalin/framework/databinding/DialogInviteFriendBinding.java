package me.dradalin.framework.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the dialog_invite_friend layout, which binds no views.
 */
public abstract class DialogInviteFriendBinding extends ViewDataBinding {

    protected DialogInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
