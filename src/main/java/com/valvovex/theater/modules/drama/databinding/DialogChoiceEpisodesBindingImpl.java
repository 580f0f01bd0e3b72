/*
 * Renders a drama into the episode choice dialog: its title, its cover image and a count line
 * whose wording depends on whether the status is 0. setDrama stores the drama, marks bit 0x1 and
 * schedules a rebind, while invalidateAll marks 0x2. executeBindings works on a local copy of the
 * bits and adds 0x4 or 0x8 to choose which count string to build. The container background takes
 * no variable input and is applied only on full invalidation.
 */
package com.valvovex.theater.modules.drama.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.sdk.dp.DPDrama;
import com.valvovex.theater.modules.drama.BindingIds;
import com.valvovex.theater.modules.drama.R;
import com.makeramen.roundedimageview.RoundedImageView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.dradalin.framework.binding.ImageBindings;

import tech.linjiang.android.drawable.Drawables;

public class DialogChoiceEpisodesBindingImpl extends DialogChoiceEpisodesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 5 to 7 for the close button and the two lists, after the tag-found
   * views in slots 0 to 4.
   */
  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout containerLayout;

  private final RoundedImageView coverImage;

  private final FrameLayout rootLayout;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 5);
    sViewsWithIds.put(R.id.sets_h_rv, 6);
    sViewsWithIds.put(R.id.rv, 7);
  }

  public DialogChoiceEpisodesBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Uses eight slots: 0 root, 1 container, 2 title, 3 update info, 4 cover, and 5 to 7 from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogChoiceEpisodesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ezy.ui.background.ShadowedLayout) bindings[5], (android.widget.TextView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[6], (android.widget.TextView) bindings[2]);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.containerLayout.setTag(null);
    this.coverImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[4];
    this.coverImage.setTag(null);
    this.updateInfo.setTag(null);
    this.title.setTag(null);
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
    boolean variableSet = true;
    if (BindingIds.drama == variableId) {
      setDrama((DPDrama) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDrama(DPDrama Drama) {
    this.mDrama = Drama;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.drama);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the bits under the lock, so a setDrama during the pass marks the bit
      // again and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DPDrama drama = mDrama;
    java.lang.String updateRangeText = null;
    java.lang.String ivTitle = null;
    boolean isComplete = false;
    java.lang.String updateText = null;
    int statusDrama = 0;
    java.lang.String variableCoverImage = null;
    java.lang.String totalText = null;
    int intDrama = 0;
    java.lang.String updateRange = null;
    java.lang.String ivTotal = null;

    // Runs when the drama changed or on full invalidation. A null drama leaves the title and cover
    // null and status at 0, which counts as complete.
    if ((dirtyFlags & 0x3L) != 0) {



      if(drama != null) {
        // read drama.title
        ivTitle = drama.title;
        // read drama.status
        statusDrama = drama.status;
        // read drama.coverImage
        variableCoverImage = drama.coverImage;
      }


      // read drama.status == 0
      isComplete = (statusDrama) == (0);
      // These extra bits live only in the local copy: 0x8 marks status 0 and 0x4 marks any other
      // status. The next block uses them to build just one of the two strings.
      if((dirtyFlags & 0x3L) != 0) {
        if(isComplete) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
    }
    // The total is read again here and is 0 for a null drama. Status 0 with total 20 sets 0x8 and
    // gives "共20集". Status 1 with total 12 sets 0x4 and gives "更新至12集".
    if ((dirtyFlags & 0xcL) != 0) {

      // read drama.total
      intDrama = (drama != null) ? drama.total : 0;
      if((dirtyFlags & 0x4L) != 0) {

            // read `更新至` + drama.total + `集`
            updateRange = "更新至" + intDrama;
            // read `更新至` + drama.total + `集`
            updateText = updateRange + "集";
      }
      if((dirtyFlags & 0x8L) != 0) {

            // read `共` + drama.total + `集`
            ivTotal = "共" + intDrama;
            // read `共` + drama.total + `集`
            totalText = ivTotal + "集";
      }
    }
    // Picks the string built above; the branch that was not chosen stayed null.
    if ((dirtyFlags & 0x3L) != 0) {

      // read ${drama.status == 0 ? totalText : updateText}
      updateRangeText = isComplete ? totalText : updateText;
    }
    // Only invalidateAll sets bit 0x2, so this fixed-argument background is applied on the first
    // pass and after an explicit invalidation, but not on setDrama.
    if ((dirtyFlags & 0x2L) != 0) {

      Integer solidColor = -15066598;
      Integer nullInt = null;
      Float nullFloat = null;
      Drawable nullDrawable = null;
      Drawables.setViewBackground(this.containerLayout, 0, solidColor, 0, nullInt, 0.0F, 0.0F, 0.0F, 10.0F, 0.0F, 10.0F, 0.0F, nullInt, nullInt,
          nullInt, 0, 0, nullFloat, nullFloat, 0.0F, nullInt, nullInt, nullInt, nullInt, nullInt, nullInt, nullInt,
          nullFloat, nullInt, nullFloat, 0, nullInt, 0, nullInt, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, nullInt,
          nullInt, nullInt, 0, 0, nullFloat, nullFloat, 0.0F, nullInt, nullInt, nullInt, nullInt, nullInt, nullInt,
          nullInt, nullFloat, nullInt, nullFloat, 0, nullInt, 0, nullInt, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          nullInt, nullInt, nullInt, 0, 0, nullFloat, nullFloat, 0.0F, nullInt, nullInt, nullInt, nullInt, nullInt,
          nullInt, nullInt, nullFloat, nullInt, nullFloat, 0, nullInt, 0, nullInt, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, nullInt, nullInt, nullInt, 0, 0, nullFloat, nullFloat, 0.0F, nullInt, nullInt, nullInt, nullInt,
          nullInt, nullInt, nullInt, nullFloat, nullInt, nullFloat, 0, nullInt, 0, nullInt, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, nullInt, nullInt, nullInt, 0, 0, nullFloat, nullFloat, 0.0F, nullInt, nullInt, nullInt,
          nullInt, nullInt, nullInt, nullInt, nullFloat, nullInt, nullFloat, 0, nullInt, 0, nullInt, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, nullInt, nullInt, nullInt, 0, 0, nullFloat, nullFloat, 0.0F, nullInt, nullInt,
          nullInt, nullInt, nullInt, nullInt, nullInt, nullFloat, nullInt, nullFloat, 0, nullInt, 0, nullInt, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, nullInt, nullInt, nullInt, 0, 0, nullFloat, nullFloat, 0.0F, nullInt,
          nullInt, nullInt, nullInt, nullInt, nullInt, nullInt, nullFloat, nullInt, nullFloat, nullDrawable, nullDrawable,
          nullDrawable, nullDrawable, nullDrawable, nullDrawable, nullDrawable);
    }
    // Passes the cover URL, which may be null, to ImageBindings for the rounded image view, then
    // sets both texts.
    if ((dirtyFlags & 0x3L) != 0) {

      RoundedCornersTransformation.CornerType cornerType = null;
      Integer nullInt = null;
      ImageBindings.loadRoundedImage(this.coverImage, variableCoverImage, 0, cornerType, nullInt, nullInt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateInfo, updateRangeText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ivTitle);
    }
  }

  /**
   * The local field count is 0, so there are no observable fields to watch.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
