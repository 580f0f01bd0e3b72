/*
 * Abstract base for an included tide-level layout. It holds a root LinearLayout and a label
 * TextView, and declares bindable level, levelName, levelColor and enabled fields for a subclass
 * to bind.
 */
package me.dradalin.framework.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeTideLevelBinding extends ViewDataBinding {

    protected IncludeTideLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , TextView textLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The root layout is passed in as a view field here, so callers can reach the included
        // layout's root through this binding.
        this.rootLayout = rootLayout;
        this.textLabel = textLabel;
    }

    // variables
    @Bindable
    protected int level;
    @Bindable
    protected String levelName;
    @Bindable
    protected int levelColor;
    @Bindable
    protected boolean enabled;
    // views
    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public final TextView textLabel;
}
