/*
 * Binds a tide-level row layout whose root LinearLayout and text_label TextView go up to the base
 * class. Three setters mark their own dirty bits and request a rebind. executeBindings applies the
 * name as text, the colour as text colour and the enabled state to the root, each only when its
 * bit or the full-refresh bit 0x10 is set. The level value itself is stored but never drawn.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import me.dradalin.framework.BR;

/**
 * Binds a tide level: the label shows the level's name in the level's colour, and the row is
 * enabled when the level is.
 */
public class IncludeTideLevelBindingImpl extends IncludeTideLevelBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // text_label fills slot 1; the root is slot 0 with no id entry.
        sViewsWithIds.put(me.dradalin.framework.R.id.text_label, 1);
    }

    public IncludeTideLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, the root and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IncludeTideLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // rootLayout is the root view itself, here reached through the base field rather than a
        // private copy.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone makes every mask in executeBindings match, so all three views are
            // refreshed on the first pass.
            mDirtyFlags = 0x10L;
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
        if (BR.level == variableId) {
            // The Integer is unboxed into setLevel's int parameter, so a null value throws
            // NullPointerException; the same holds for levelColor and enabled.
            setLevel((java.lang.Integer) variable);
        }
        else if (BR.levelName == variableId) {
            setLevelName((java.lang.String) variable);
        }
        else if (BR.levelColor == variableId) {
            setLevelColor((java.lang.Integer) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLevel(int Level) {
        // Only the field is written. No dirty bit, notification or rebind follows, and
        // executeBindings never reads it.
        this.level = Level;
    }
    public void setLevelName(java.lang.String LevelName) {
        this.levelName = LevelName;
        synchronized(this) {
            // The name's bit is 0x2, so a pass rebinds the label text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.levelName);
        super.requestRebind();
    }
    public void setLevelColor(int LevelColor) {
        this.levelColor = LevelColor;
        synchronized(this) {
            // The colour's bit is 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.levelColor);
        super.requestRebind();
    }
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            // The enabled state's bit is 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.enabled);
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
            // The bits are snapshotted and cleared together under the lock, so a setter that runs
            // mid-pass marks a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setLevelColor alone the flags are 0x4; 0x4 & 0x12 is 0, so the text is
        // untouched, while 0x4 & 0x14 is 0x4, so only the colour changes.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel, levelName);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // levelColor is passed as a colour int, not as a resource id.
            this.textLabel.setTextColor(levelColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The enabled state goes on the root layout, not on the label.
            this.rootLayout.setEnabled(enabled);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): level
        flag 1 (0x2L): levelName
        flag 2 (0x4L): levelColor
        flag 3 (0x8L): enabled
        flag 4 (0x10L): null
    flag mapping end*/
}
