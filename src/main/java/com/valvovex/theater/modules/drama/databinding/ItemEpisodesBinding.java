package com.valvovex.theater.modules.drama.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valvovex.theater.modules.drama.episodes.EpisodesRange;

/**
 * Base type for one episode in the picker, with its place in the list and the episode the viewer is on (status); later episodes show locked.
 */
public abstract class ItemEpisodesBinding extends ViewDataBinding {

    protected ItemEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public abstract void setCurrentPosition(int currentPosition);

    public int getStatus() {
        return status;
    }

    public abstract void setStatus(int status);

    // variables
    @Bindable
    protected EpisodesRange ep;
    /** This episode's place in the list. */
    @Bindable
    protected int currentPosition;
    /** The place of the episode the viewer is on. */
    @Bindable
    protected int status;
    // views
    @androidx.annotation.NonNull
    public final TextView text;
}
