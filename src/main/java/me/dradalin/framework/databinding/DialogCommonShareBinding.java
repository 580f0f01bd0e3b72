package me.dradalin.framework.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the dialog_common_share layout with its list of share cards.
 */
public abstract class DialogCommonShareBinding extends ViewDataBinding {

    protected DialogCommonShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView shareList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareList = shareList;
    }
    // views
    @androidx.annotation.NonNull
    public final RecyclerView shareList;
}
