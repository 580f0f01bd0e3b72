/*
 * Concrete binding for activity_view_history that only resolves views. Four ids are mapped into
 * slots 1 to 4, the root layout takes slot 0, and the cast views are handed to the superclass.
 * With no variables, invalidateAll sets the flag to 1 and executeBindings returns it to zero
 * without touching any view.
 */
package com.valvovex.theater.modules.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valvovex.theater.modules.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.widget.CenteredTitleBar;

public class ActivityViewHistoryBindingImpl extends ActivityViewHistoryBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.toolbar, 1);
        viewIdsMap.put(R.id.title, 2);
        viewIdsMap.put(R.id.refresh, 3);
        viewIdsMap.put(R.id.rv, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // data
    private long dirtyFlags = -1L;

    public ActivityViewHistoryBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four id lookups.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 5, includedLayouts, viewIdsMap));
    }

    private ActivityViewHistoryBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass order differs from the slot order: refresh layout from slot 3, list from
        // 4, title from 2, toolbar from 1.
        super(_bindingComponent, root, 0,
                (SmartRefreshLayout) bindings[3],
                (RecyclerView) bindings[4],
                (TextView) bindings[2],
                (CenteredTitleBar) bindings[1]
        );
        // The root is kept privately. Its tag is cleared before setRootTag stores this binding on
        // it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so only the pending state is cleared.
        synchronized (this) {
            dirtyFlags = 0x0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
