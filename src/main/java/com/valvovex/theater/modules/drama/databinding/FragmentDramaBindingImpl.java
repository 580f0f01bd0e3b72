/*
 * Fills the drama tab binding's view references and otherwise does no work, because the layout has
 * no variables or expressions. invalidateAll sets the single bit 0x1, which hasPendingBindings
 * reports until executeBindings clears it.
 */
package com.valvovex.theater.modules.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvovex.theater.modules.drama.R;

public class FragmentDramaBindingImpl extends FragmentDramaBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 1 to 3 for the image, pager and indicator; slot 0 is the root, found by
   * its tag.
   */
  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.theater_drama_imageview, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
    sViewsWithIds.put(R.id.indicator, 3);
  }

  public FragmentDramaBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Uses four slots: the root at 0 and the three id-mapped views at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentDramaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3], (android.widget.ImageView) bindings[1], (androidx.viewpager.widget.ViewPager) bindings[2]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  /**
   * There is nothing to compute, so a pass only clears the flag under the lock; hasPendingBindings
   * returns false afterwards.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * The local field count is 0, so no observable fields are watched.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
