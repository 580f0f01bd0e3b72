/*
 * Finds the layout's views into a twelve-slot bindings array, hands them to the base constructor
 * and turns drama1 and drama2 into cover images and title texts. Setters store the value, set a
 * dirty bit and request a rebind; executeBindings takes and clears the bits under the lock and
 * updates only the views whose drama changed.
 */
package com.valvovex.theater.modules.drama.databinding;

import android.view.View;

import com.valvovex.theater.modules.drama.BR;
import com.valvovex.theater.modules.drama.R;

import me.dradalin.framework.binding.ImageBindings;

/**
 * Binds the two featured dramas: each one's cover and its title (slots 1 and 2, by binding tag).
 */
public class FragmentRecommendTheaterBindingImpl extends FragmentRecommendTheaterBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 11 are found by view id; slot 0, the root, and slots 1 and 2, the two title
        // texts, come from binding tags, so they need no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_rd_one, 3);
        sViewsWithIds.put(R.id.look, 4);
        sViewsWithIds.put(R.id.follow, 5);
        sViewsWithIds.put(R.id.iv_rd_two, 6);
        sViewsWithIds.put(R.id.look2, 7);
        sViewsWithIds.put(R.id.follow2, 8);
        sViewsWithIds.put(R.id.recycler_view1, 9);
        sViewsWithIds.put(R.id.recycler_view2, 10);
        sViewsWithIds.put(R.id.iv_ad, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;

    public FragmentRecommendTheaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array, slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentRecommendTheaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.FrameLayout) bindings[11]
        );
        // Tags used to find views while mapping are cleared once those views are held.
        this.refreshLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // The first bind runs with both dramas null: no cover source and null titles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set, yet masks 0x5 and 0x6 both include it, so both dramas rebind.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // An id this layout lacks returns false, so the caller can tell the variable was not
        // taken.
        if (BR.drama1 == variableId) {
            setDrama1((com.bytedance.sdk.dp.DPDrama) variable);
        }
        else if (BR.drama2 == variableId) {
            setDrama2((com.bytedance.sdk.dp.DPDrama) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDrama1(com.bytedance.sdk.dp.DPDrama Drama1) {
        this.drama1 = Drama1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now.
        notifyPropertyChanged(BR.drama1);
        super.requestRebind();
    }
    public void setDrama2(com.bytedance.sdk.dp.DPDrama Drama2) {
        this.drama2 = Drama2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.drama2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared inside the lock, so a setter racing this call sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setDrama1 alone dirtyFlags is 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6 is
        // zero, so only the first cover and title are updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null drama yields a null cover source and title rather than a
            // NullPointerException.
            ImageBindings.loadRoundedImage(this.ivRdOne, drama1 == null ? null : drama1.coverImage, 8, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, drama1 == null ? null : drama1.title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindings.loadRoundedImage(this.ivRdTwo, drama2 == null ? null : drama2.coverImage, 8, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, drama2 == null ? null : drama2.title);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drama1
        flag 1 (0x2L): drama2
        flag 2 (0x4L): null
    flag mapping end*/
}
