/*
 * Keeps one episode cell's text view in step with three inputs: an EpisodesRange, a current
 * position and a status. Each setter stores its value, sets its own dirty bit and asks for a
 * rebind. executeBindings then clears every bit and rewrites the view from the stored fields,
 * whichever bit was set. The constructor ends with invalidateAll, so a full bind is pending from
 * the start.
 */
package com.valvovex.theater.modules.drama.databinding;

import android.view.View;

import com.valvovex.theater.modules.drama.BindingIds;
import com.valvovex.theater.modules.drama.episodes.EpisodesRange;

/**
 * Binds item_episodes: the episode or range text, marked while chosen.
 */
public class ItemEpisodesBindingImpl extends ItemEpisodesBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valvovex.theater.modules.drama.R.id.text, 1);
    }

    public ItemEpisodesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills an array of 2: the root in slot 0 and
        // the text view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemEpisodesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies above the three variable bits (0x1 ep, 0x2 currentPosition, 0x4 status), so
            // it marks a full rebind without naming a variable.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An id that matches none of the three returns false, telling the caller this binding has
        // no such variable.
        if (BindingIds.ep == variableId) {
            setEp((EpisodesRange) variable);
            return true;
        }
        if (BindingIds.currentPosition == variableId) {
            setCurrentPosition((Integer) variable);
            return true;
        }
        if (BindingIds.status == variableId) {
            setStatus((Integer) variable);
            return true;
        }
        return false;
    }

    public void setEp(EpisodesRange Ep) {
        this.ep = Ep;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only ep notifies observers of its change; the two int setters just set their bit.
        notifyPropertyChanged(BindingIds.ep);
        super.requestRebind();
    }

    public void setCurrentPosition(int CurrentPosition) {
        this.currentPosition = CurrentPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setStatus(int Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the fields are read, so a setter that runs during binding
            // sets a new bit and gets another pass.
            mDirtyFlags = 0;
        }
        String name = ep == null ? null : ep.getEp();
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, name);
        this.text.setSelected(ep != null && ep.isChoice());
        // Enabled while currentPosition is no more than status: position 3 with status 5 is
        // enabled, position 6 with status 5 is not.
        this.text.setEnabled(currentPosition <= status);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
