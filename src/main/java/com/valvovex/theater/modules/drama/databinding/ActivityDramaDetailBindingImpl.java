/*
 * Turns the drama and episode number into the four text views of the detail screen. Each setter
 * stores its value, marks a dirty bit and schedules a rebind. executeBindings later takes and
 * clears the bits under the object lock and rewrites only the views whose inputs changed. Bit 0x1
 * tracks the drama, 0x2 the episode number and 0x4 a full invalidation.
 */
package com.valvovex.theater.modules.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.sdk.dp.DPDrama;
import com.valvovex.theater.modules.drama.BindingIds;
import com.valvovex.theater.modules.drama.R;

public class ActivityDramaDetailBindingImpl extends ActivityDramaDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 5 to 10 of the bindings array, after the five views found by binding
   * tags in slots 0 to 4.
   */
  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout contentLayout;

  private final TextView episodeLabelView;

  private final TextView statusView;

  private final TextView totalCountView;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_ll, 5);
    sViewsWithIds.put(R.id.iv_back, 6);
    sViewsWithIds.put(R.id.is_follow, 7);
    sViewsWithIds.put(R.id.drama_msg_ll, 8);
    sViewsWithIds.put(R.id.iv_choice, 9);
    sViewsWithIds.put(R.id.blockView, 10);
  }

  public ActivityDramaDetailBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Uses eleven slots: 0 to 4 hold tag-found views and 5 to 10 hold those listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityDramaDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[10], (ezy.ui.background.ShadowedLinearLayout) bindings[8], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7], (android.widget.ImageView) bindings[6], (ezy.ui.background.ShadowedLayout) bindings[9], (android.widget.FrameLayout) bindings[5]);
    // The binding tags were needed only for mapBindings to place these views in slots, so they are
    // cleared once the views are held.
    this.dramaTitle.setTag(null);
    this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.totalCountView = (android.widget.TextView) bindings[1];
    this.totalCountView.setTag(null);
    this.statusView = (android.widget.TextView) bindings[2];
    this.statusView.setTag(null);
    this.episodeLabelView = (android.widget.TextView) bindings[4];
    this.episodeLabelView.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the texts are written even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BindingIds.drama == variableId) {
      setDrama((DPDrama) variable);
    }
    else if (BindingIds.episodeNum == variableId) {
      setEpisodeNum((int) variable);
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
  public void setEpisodeNum(int EpisodeNum) {
    this.mEpisodeNum = EpisodeNum;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.episodeNum);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits in one locked step means a setter running during the pass
      // sets its bit again and causes another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DPDrama drama = mDrama;
    int episodeNum = mEpisodeNum;
    boolean statusZero = false;
    java.lang.String statusStatus = null;
    java.lang.String statusDRAMA = null;
    java.lang.String episodeNumplj = null;
    int intDrama = 0;
    java.lang.String dramaTitle = null;
    int dramaStatus = 0;
    java.lang.String dramaTotalj = null;

    // Runs when the drama changed or on full invalidation. With total 24 and status 1, the status
    // view shows "未完结" and the count view shows "共24集". A null drama leaves the title null and
    // total and status at 0, which gives "已完结" and "共0集".
    if ((dirtyFlags & 0x5L) != 0) {



      if(drama != null) {
        // read drama.title
        dramaTitle = drama.title;
        // read drama.total
        intDrama = drama.total;
        // read drama.status
        dramaStatus = drama.status;
      }


      // read ${drama.total}
      dramaTotalj = "共" + intDrama;
      // read "0".equals(drama.status)
      statusZero = "0".equals(String.valueOf(dramaStatus));
      if((dirtyFlags & 0x5L) != 0) {
        if(statusZero) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


      // read ${drama.status == 0 ? `已完结` : `未完结`}
      statusStatus = statusZero ? "已完结" : "未完结";
      // read ${`共` + drama.total + `集`}
      statusDRAMA = dramaTotalj + "集";
    }
    // Runs when the episode number changed or on full invalidation; for example, 3 gives "·第3集".
    if ((dirtyFlags & 0x6L) != 0) {



      // read `·第` + episodeNum + `集`
      episodeNumplj = ("·第" + episodeNum) + "集";
    }
    // The writes use the same masks as the computations above, so views whose inputs did not
    // change are not touched.
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dramaTitle, dramaTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, statusStatus);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCountView, statusDRAMA);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeLabelView, episodeNumplj);
    }
  }

  /**
   * The local field count is 0, so no observable fields are watched and there is nothing to react
   * to.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
