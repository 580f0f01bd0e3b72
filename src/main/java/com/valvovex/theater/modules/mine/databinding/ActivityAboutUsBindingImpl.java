/*
 * Binds the about-us screen. Each setter records a variable and sets a dirty bit, and
 * executeBindings later applies only the parts whose bits are set. Text drives tvVersion, while
 * lomo drives both the root background colour and the flag passed to bindGone for the lomo image.
 * The constructor maps seven views, clears their lookup tags, registers itself on the root and
 * invalidates, so the first rebind applies everything.
 */
package com.valvovex.theater.modules.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.valvovex.theater.modules.mine.BR;
import com.valvovex.theater.modules.mine.R;


public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found only by id take slots 3 to 6. Slots 1 and 2 hold the version text and the
        // lomo image, which are found by binding tags instead.
        sViewsWithIds.put(R.id.lyt_upgrade, 3);
        sViewsWithIds.put(R.id.lyt_protocol, 4);
        sViewsWithIds.put(R.id.lyt_private, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView lomoView;

    public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (ezy.ui.widget.CenteredTitleBar) bindings[6]
            , (ezy.ui.background.ShadowedTextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lomoView = (android.widget.ImageView) bindings[2];
        this.lomoView.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means full refresh. It is part of both masks, 0xa and 0x9, in
                // executeBindings, so every bound view gets rebound.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((String) variable);
        }
        else if (BR.lomo == variableId) {
            // Unboxes directly, so passing null for lomo throws NullPointerException.
            setLomo((boolean) variable);
        }
        else if (BR.colorRes == variableId) {
            setColorRes((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    public void setLomo(boolean Lomo) {
        this.mLomo = Lomo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lomo);
        super.requestRebind();
    }
    public void setColorRes(int ColorRes) {
        this.mColorRes = ColorRes;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs meanwhile sets bits
        // for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        boolean lomo = mLomo;
        boolean lomoGone = false;
        int colorRes = 0;

        // Mask 0xa is lomo (0x2) or full refresh (0x8). Example: after setLomo(false) only 0x2 is
        // set, so the root gets the transparent background and lomoGone becomes true. tvVersion is
        // left alone because 0x2 & 0x9 is 0.
        if ((dirtyFlags & 0xaL) != 0) {
            // opaque white background in lomo mode, fully transparent white otherwise
            colorRes = lomo ? 0xffffffff : 0x00ffffff;
            lomoGone = !lomo;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(colorRes));
            me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter.bindGone(this.lomoView, lomoGone);
        }
        // Mask 0x9 is text (0x1) or full refresh (0x8), and a null text is passed to the adapter
        // unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvVersion, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
