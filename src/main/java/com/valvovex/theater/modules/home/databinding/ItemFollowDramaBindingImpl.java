/*
 * Fills one drama row from an untyped item that may be either of two drama types. setItem stores
 * the item, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2 instead. executeBindings
 * takes and clears the bits under the lock. It then reads the cover, title and counts from
 * whichever type the item is and writes them to the three views.
 */
package com.valvovex.theater.modules.home.databinding;

import android.view.View;

import com.bytedance.sdk.dp.DPDrama;
import com.valvovex.theater.modules.common.model.FollowDrama;
import com.valvovex.theater.modules.home.BR;

import me.dradalin.framework.binding.ImageBindings;

/**
 * Binds a drama row: its cover, its title and "看到第N集 · 共M集".
 */
public class ItemFollowDramaBindingImpl extends ItemFollowDramaBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valvovex.theater.modules.home.R.id.cover, 1);
        sViewsWithIds.put(com.valvovex.theater.modules.home.R.id.title_text, 2);
        sViewsWithIds.put(com.valvovex.theater.modules.home.R.id.episode_text, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFollowDramaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root LinearLayout and the cover, title and episode views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFollowDramaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            setItem(variable);
            return true;
        }
        return false;
    }

    public void setItem(Object Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the new item before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied locally so that bits set after the copy wait for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Skips the work when neither the item bit nor the full-rebind bit was set.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        // An item of any other type, or null, leaves all three values null, and those nulls are
        // what the views receive.
        String cover = null, title = null, episodes = null;
        if (item instanceof DPDrama) {
            DPDrama drama = (DPDrama) item;
            cover = drama.coverImage;
            title = drama.title;
            // Index 3 and total 20 give "看到第3集 · 共20集".
            episodes = "看到第" + drama.index + "集 · 共" + drama.total + "集";
        } else if (item instanceof FollowDrama) {
            FollowDrama drama = (FollowDrama) item;
            cover = drama.getCoverImage();
            title = drama.getTitle();
            episodes = "看到第" + drama.getIndex() + "集 · 共" + drama.getTotal() + "集";
        }
        ImageBindings.loadRoundedImage(this.cover, cover, 6, null, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeText, episodes);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
