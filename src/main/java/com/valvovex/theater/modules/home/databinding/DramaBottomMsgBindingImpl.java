/*
 * Fills the bottom drama panel from one drama object: a title, a status string chosen from the
 * status field, an episode count and a fixed first-episode label. setDrama stores the object, sets
 * bit 0x1 and schedules a rebind, while invalidateAll sets 0x2. executeBindings derives every
 * string from the current drama on each pass. It writes the drama texts when either bit is set,
 * and writes the fixed label only when 0x2 is set.
 */
package com.valvovex.theater.modules.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.sdk.dp.DPDrama;
import com.valvovex.theater.modules.home.BR;
import com.valvovex.theater.modules.home.R;

import ezy.ui.background.ShadowedLinearLayout;
import ezy.ui.background.ShadowedTextView;

public class DramaBottomMsgBindingImpl extends DramaBottomMsgBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        // Slots 5 to 7 are id lookups and slots 0 to 4 come from the layout's own binding markers,
        // giving the array size of 8.
        viewIdsMap.put(R.id.tv_follow, 5);
        viewIdsMap.put(R.id.drama_msg_ll, 6);
        viewIdsMap.put(R.id.choice_sets, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // data
    private long dirtyFlags = -1L;

    public DramaBottomMsgBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 8, includedLayouts, viewIdsMap));
    }

    private DramaBottomMsgBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Superclass order: choiceSets from slot 7, dramaMsgLayout from 6, dramaTitleText from 3,
        // firstEpisodeText from 4, followText from 5, statusText from 2, countText from 1.
        super(_bindingComponent, root, 0,
                (ShadowedTextView) bindings[7],
                (ShadowedLinearLayout) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        // Only the root and the four views that receive text are cleared. The id-looked-up views
        // in slots 5 to 7 carry no binding marker.
        this.dramaTitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstEpisodeText.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit. Together with 0x1 from setDrama, the mask 0x3 catches
            // either kind of change.
            dirtyFlags = 0x2L;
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
        // Only the drama id is handled and other ids return false. A value of another type throws
        // ClassCastException.
        if (BR.drama == variableId) {
            setDrama((DPDrama) variable);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void setDrama(@Nullable DPDrama drama) {
        this.drama = drama;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.drama);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset in one locked step, so a setDrama call during binding
            // marks a fresh change for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        /* variables */
        final DPDrama $drama = this.drama;
        /* others */
        final String dramaStatusString;
        // status is numeric, so it is compared through its text form
        final boolean $isFinish = $drama == null ? false : "0".equals(String.valueOf($drama.status));
        final String dramaTitleString;
        final String dramaCountString;
        {
            // A null drama gives a null title, a total of 0 and the status string for the false
            // case.
            dramaTitleString = $drama == null ? null : $drama.title;
            int $total = $drama == null ? 0 : $drama.total;
            // The total is placed between two fixed character escapes. For example, a total of 24
            // gives the first escape, then "24", then the second.
            dramaCountString = "\u5171" + $total + "\u96C6";

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= $isFinish
                        ? 0x8L
                        : 0x4L;
            }
            // isFinish is true only when the status renders as "0". Any other value, or no drama
            // at all, selects the second string.
            dramaStatusString = $isFinish ? "\u5DF2\u5B8C\u7ED3" : "\u672A\u5B8C\u7ED3";
        }

        /* execute */
        if ((0x3L & dirtyFlags) != 0x0) {
            // Runs after setDrama or a full invalidation. The three texts always come from the
            // same drama snapshot.
            TextViewBindingAdapter.setText(this.dramaTitleText, dramaTitleString);
            TextViewBindingAdapter.setText(this.statusText, dramaStatusString);
            TextViewBindingAdapter.setText(this.countText, dramaCountString);
        }

        if ((0x2L & dirtyFlags) != 0x0) {
            // This label never depends on the drama, so it is written only on a full invalidation,
            // such as the one the constructor triggers.
            TextViewBindingAdapter.setText(this.firstEpisodeText, "\u00B7\u7B2C1\u96C6");
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so field changes are never handled.
        return false;
    }
}
