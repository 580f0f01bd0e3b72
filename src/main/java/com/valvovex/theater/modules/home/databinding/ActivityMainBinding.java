/*
 * Base binding type for the activity_main layout. It holds four resolved views as public final
 * fields and four @Bindable variables that the generated subclass assigns. setSelectedIndex is the
 * only setter callers can reach through this type.
 */
package com.valvovex.theater.modules.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dradalin.framework.data.HomeIndex;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout tabsLayout;
    @NonNull
    public final LinearLayout tabRootLayout;
    // Bindable Fields
    @Bindable
    protected HomeIndex homeIndex;
    @Bindable
    protected int selectedIndex;
    @Bindable
    protected boolean isGuide;
    @Bindable
    protected boolean isHide;

    /**
     * The subclass passes each view already cast from its bindings slot. The local field count
     * goes straight to ViewDataBinding.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout containerLayout, FrameLayout rootLayout, LinearLayout tabsLayout, LinearLayout tabRootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.rootLayout = rootLayout;
        this.tabsLayout = tabsLayout;
        this.tabRootLayout = tabRootLayout;
    }

    /**
     * Implemented by the subclass, which stores the index in the selectedIndex field.
     */
    public abstract void setSelectedIndex(int selectedIndex);
}
