/*
 * Concrete binding for activity_main that resolves the root frame, the container frame and two
 * linear layouts from the inflated tree, and accepts four variables. The setters only store their
 * values. executeBindings only clears the dirty flags, so this binding never writes to any view,
 * and callers use the view fields directly.
 */
package com.valvovex.theater.modules.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valvovex.theater.modules.home.BR;
import com.valvovex.theater.modules.home.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        // Three ids are looked up into slots 1 to 3 and the root fills slot 0, which is why 4 is
        // passed to mapBindings.
        viewIdsMap.put(R.id.lyt_container, 1);
        viewIdsMap.put(R.id.tab_root_layout, 2);
        viewIdsMap.put(R.id.lyt_tabs, 3);
    }

    // data
    private long dirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }

    private ActivityMainBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the superclass order: container from slot 1, root from slot 0, tabs
        // from slot 3, tab root from slot 2.
        super(_bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[0],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[2]
        );
        // The root's layout tag is cleared and then replaced by setRootTag, which stores this
        // binding on the view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A null for the int or boolean variables throws
        // NullPointerException when it is unboxed.
        if (BR.homeIndex == variableId) {
            setHomeIndex((me.dradalin.framework.data.HomeIndex) variable);
        } else if (BR.selectedIndex == variableId) {
            setSelectedIndex((int) variable);
        } else if (BR.isGuide == variableId) {
            setGuide((boolean) variable);
        } else if (BR.isHide == variableId) {
            setHide((boolean) variable);
        } else {
            return false;
        }

        return true;
    }

    public void setHomeIndex(@Nullable me.dradalin.framework.data.HomeIndex homeIndex) {
        this.homeIndex = homeIndex;
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setGuide(boolean guide) {
        this.isGuide = guide;
    }

    public void setHide(boolean hide) {
        this.isHide = hide;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate. Zeroing the flags just ends the pending state that
        // invalidateAll started.
        synchronized (this) {
            dirtyFlags = 0x0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
