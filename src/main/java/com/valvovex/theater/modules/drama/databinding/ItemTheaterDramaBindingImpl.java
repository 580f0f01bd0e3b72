/*
 * Binds one drama list item: a drama object and a rank number are pushed into a cover image,
 * several text views and a rank badge. Each setter stores its value, ORs a bit into dirtyFlags and
 * requests a rebind. executeBindings later copies and clears the flags under the lock, then
 * refreshes only the views whose bits are set. Bit 0x1 stands for the drama and 0x2 for the rank.
 * invalidateAll writes 0x8, so after a full invalidation the checks against 0x9 and 0xa both pass
 * and every view is refreshed.
 */
package com.valvovex.theater.modules.drama.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvovex.theater.modules.drama.BindingIds;
import com.valvovex.theater.modules.drama.R;
import com.makeramen.roundedimageview.RoundedImageView;

import ezy.ui.background.ShadowedTextView;

import me.dradalin.framework.binding.ImageBindings;
import me.dradalin.framework.ui.databinding.bindingadapters.ViewBindingAdapter;

public class ItemTheaterDramaBindingImpl extends ItemTheaterDramaBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        // Slot 6 is filled by id lookup. The constructor reads slots 0 to 6, so the size 7 passed
        // to mapBindings must stay one above the highest slot used.
        viewIdsMap.put(R.id.tv_tag_two, 6);
    }

    // views
    @NonNull
    private final ShadowedTextView progressText;
    @NonNull
    private final TextView episodeCountText;
    @NonNull
    private final ConstraintLayout rootLayout;

    // data
    private long dirtyFlags = -1L;

    public ItemTheaterDramaBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 7, includedLayouts, viewIdsMap));
    }

    private ItemTheaterDramaBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 0 is the root and slots 2 and 3 are kept as private fields here. The remaining
        // slots go to the superclass constructor in its parameter order: 1, 5, 6, 4.
        super(_bindingComponent, root, 0,
                (RoundedImageView) bindings[1],
                (ShadowedTextView) bindings[5],
                (ShadowedTextView) bindings[6],
                (TextView) bindings[4]
        );
        // Clearing the tags removes the markers mapBindings used to find these views, so they are
        // free for other uses.
        this.cover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressText = (ShadowedTextView) bindings[2];
        this.progressText.setTag(null);
        this.episodeCountText = (TextView) bindings[3];
        this.episodeCountText.setTag(null);
        this.typeView.setTag(null);
        this.descView.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be found again from
        // that view.
        this.setRootTag(root);

        // Starts with everything dirty, so the first rebind fills all views even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed. The single full-refresh bit covers any
            // per-variable bits that were pending.
            dirtyFlags = 0x8L;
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
        // Routes a generic variable id to its typed setter and returns false for ids this layout
        // does not use. A wrong value type throws ClassCastException. A null for rank or selected
        // throws NullPointerException when it is unboxed.
        if (BindingIds.drama == variableId) {
            setDrama((com.bytedance.sdk.dp.DPDrama) variable);
        } else if (BindingIds.rank == variableId) {
            setRank((int) variable);
        } else if (BindingIds.selected == variableId) {
            setSelected((boolean) variable);
        } else {
            return false;
        }

        return true;
    }

    public void setDrama(@Nullable com.bytedance.sdk.dp.DPDrama drama) {
        // The views are not updated here. They change on the rebind that requestRebind schedules,
        // when executeBindings sees bit 0x1.
        this.drama = drama;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.drama);
        super.requestRebind();
    }

    public void setRank(int rank) {
        // The rank is stored in the position field. Its bit 0x2 drives only the rank badge.
        this.position = rank;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.rank);
        super.requestRebind();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock. A setter called while binding runs
            // then marks a fresh change for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        /* variables */
        final com.bytedance.sdk.dp.DPDrama $drama = this.drama;
        final int $rank = this.position;
        /* bindings */
        String coverImage = null;
        int $total = 0;
        String $title = null;
        String $type = null;
        boolean $isTop3 = false;
        boolean $showRank = false;
        int rankColor = 0;
        String episodeCount = null;
        String progress = null;


        // With a null drama, the cover, title and type stay null and total stays 0, so
        // episodeCount becomes "0".
        if ((dirtyFlags & 0x9L) != 0) {
            if ($drama != null) {
                coverImage = $drama.coverImage;
                $total = $drama.total;
                $title = $drama.title;
                $type = $drama.type;
            }
            episodeCount = $total + "";
        }

        if ((dirtyFlags & 0xaL) != 0x0) {
            // Worked values: rank 2 gives isTop3 true, showRank true, color 0xff16e05a and text
            // "2". Rank 7 gives isTop3 false and color 0xffffffff. Rank 0 gives isTop3 true but
            // showRank false.
            $isTop3 = $rank < 4;
            $showRank = $rank > 0;
            if ((dirtyFlags & 0xaL) != 0x0) {
                dirtyFlags |= $isTop3 ? 0x20L : 0x10L;
            }
            rankColor = $isTop3 ? 0xff16e05a : 0xffffffff;
            progress = $rank + "";
        }

        /* execute */
        if ((9L & dirtyFlags) != 0) {
            // Runs after setDrama or a full invalidation. The cover is loaded from the coverImage
            // string, and the count, type and title texts are set.
            ImageBindings.loadRoundedImage(this.cover, coverImage, 0, null, null, null);
            TextViewBindingAdapter.setText(this.episodeCountText, episodeCount);
            TextViewBindingAdapter.setText(this.typeView, $type);
            TextViewBindingAdapter.setText(this.descView, $title);
        }

        if ((dirtyFlags & 0xaL) != 0x0) {
            // Text, color and visibility of the badge are all set together, so they always reflect
            // the same rank.
            TextViewBindingAdapter.setText(this.progressText, progress);
            this.progressText.setTextColor(rankColor);
            ViewBindingAdapter.bindVisible(this.progressText, $showRank);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable fields exist to
        // react to.
        return false;
    }
}
