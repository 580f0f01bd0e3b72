/*
 * Binds the cancel-follow dialog layout and paints its backgrounds in code. Construction collects
 * the views into an indexed array, hands four of them to the superclass and schedules a first
 * rebind; executeBindings then consumes the single dirty bit and calls Drawables.setViewBackground
 * on the cancel button, the OK button and the root layout. It has no variables or observable
 * fields, so after that first pass nothing sets the bit again except another call to
 * invalidateAll.
 */
package com.valvovex.theater.modules.common.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvovex.theater.modules.common.R;

import tech.linjiang.android.drawable.Drawables;

public class DialogCancelFollowBindingImpl extends DialogCancelFollowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // mapBindings places views found by these ids at the given array slots, title at 3 and tip at
    // 4; slots 0 to 2 hold the root and the two buttons.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.tip, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, though the constructor's invalidateAll replaces that with 0x1
   * before any binding pass.
   */
  private long dirtyFlags = -1L;

  public DialogCancelFollowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover indexes 0 to 4, the highest being the tip view's 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogCancelFollowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The array indexes are not in parameter order: cancel is slot 2, ok is 1, tip is 4 and title
    // is 3, while the superclass expects cancel, ok, tip, title, so moving a slot in sViewsWithIds
    // means changing the cast here too. The 0 registers no observable fields, matching
    // onFieldChange.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // Only the two buttons and the root have their tags cleared; title and tip, found through
    // sViewsWithIds, are left untouched.
    this.cancelButton.setTag(null);
    this.okButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag links the root view back to this binding, and invalidateAll then queues the first
    // binding pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards dirtyFlags, which executeBindings reads and clears under the same monitor.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Called outside the lock; it schedules executeBindings rather than running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from invalidateAll until executeBindings swaps the flags to 0.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and true is returned for every variableId and value, including null.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, consistent with the constructor registering 0 local fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the field in one locked step means an invalidateAll arriving during the
    // pass sets the bit again for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // 0x1 is the only flag this class ever sets, so each pass either repaints all three
    // backgrounds or does nothing.
    if ((dirtyFlags & 0x1L) != 0) {
        // Unset values are passed as typed nulls so the drawable builder keeps its defaults
        Integer nullInteger = null;
        Float nullFloat = null;
        // Each call passes 174 values in six blocks of 29 before the drawables, and blocks two to
        // six are identical across all three calls.
        Drawable nullDrawable = null;

        // All arguments are positional. The three calls differ only in their first few values, so
        // any edit has to line up with Drawables.setViewBackground's parameter order. Each call ends with seven
        // Drawable nulls.
        Drawables.setViewBackground(this.cancelButton,
            0, 0xff505050, 0, nullInteger, 0f, 0f, 8f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            0, nullInteger, 0, nullInteger, 0f, 0f, 0f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            0, nullInteger, 0, nullInteger, 0f, 0f, 0f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            0, nullInteger, 0, nullInteger, 0f, 0f, 0f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            0, nullInteger, 0, nullInteger, 0f, 0f, 0f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            0, nullInteger, 0, nullInteger, 0f, 0f, 0f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            nullDrawable, nullDrawable, nullDrawable, nullDrawable, nullDrawable, nullDrawable, nullDrawable);
        // Against the cancel-button call, only the first block differs: the second value is null
        // where that call passes 0xff505050, the third is 0xffe1e1e1 instead of 0, and the fourth
        // is 1 instead of null, while the seventh stays 8f.
        Drawables.setViewBackground(this.okButton,
            0, nullInteger, 0xffe1e1e1, 1, 0f, 0f, 8f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            0, nullInteger, 0, nullInteger, 0f, 0f, 0f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            0, nullInteger, 0, nullInteger, 0f, 0f, 0f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            0, nullInteger, 0, nullInteger, 0f, 0f, 0f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            0, nullInteger, 0, nullInteger, 0f, 0f, 0f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            0, nullInteger, 0, nullInteger, 0f, 0f, 0f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            nullDrawable, nullDrawable, nullDrawable, nullDrawable, nullDrawable, nullDrawable, nullDrawable);
        // Same first block as the cancel-button call, except that the second value is 0xffffffff
        // and the seventh is 12f instead of 8f.
        Drawables.setViewBackground(this.rootLayout,
            0, 0xffffffff, 0, nullInteger, 0f, 0f, 12f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            0, nullInteger, 0, nullInteger, 0f, 0f, 0f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            0, nullInteger, 0, nullInteger, 0f, 0f, 0f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            0, nullInteger, 0, nullInteger, 0f, 0f, 0f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            0, nullInteger, 0, nullInteger, 0f, 0f, 0f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            0, nullInteger, 0, nullInteger, 0f, 0f, 0f, 0f, 0f, 0f, 0f, nullInteger, nullInteger, nullInteger,
            0, 0, nullFloat, nullFloat, 0f, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullInteger, nullFloat, nullInteger, nullFloat,
            nullDrawable, nullDrawable, nullDrawable, nullDrawable, nullDrawable, nullDrawable, nullDrawable);
    }
  }
}
