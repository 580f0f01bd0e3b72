/*
 * Places horizontal dividers below each RecyclerView item, or above them when the layout is
 * reversed, using the divider style and providers from FlexibleDividerDecoration. setItemOffsets
 * reserves room for the divider, and getDividerBound returns the rectangle or line to draw there.
 * Both size the divider through getDividerSize.
 */
package me.dradalin.framework.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    // No margins unless a provider gives some.
    private MarginProvider marginProvider = new MarginProvider() {
        @Override
        public int getLeftMargin(int position, RecyclerView parent) {
            return 0;
        }

        @Override
        public int getRightMargin(int position, RecyclerView parent) {
            return 0;
        }
    };

    /**
     * The horizontal span runs between the parent's padding minus the margins. Every edge adds the
     * child's translation so that dividers follow animated items.
     */
    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child) {
        Rect bounds = new Rect(0, 0, 0, 0);

        int translationX = (int) ViewCompat.getTranslationX(child);
        int translationY = (int) ViewCompat.getTranslationY(child);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

        bounds.left = parent.getPaddingLeft() + marginProvider.getLeftMargin(position, parent) + translationX;
        bounds.right = parent.getWidth() - parent.getPaddingRight() - marginProvider.getRightMargin(position, parent) + translationX;

        int size = getDividerSize(position, parent);
        boolean leftAlign = isReverseLayout(parent);

        // A drawable fills a band of size pixels just past the child's margin, on the top side
        // when leftAlign is true.
        if (this.dividerType == DividerType.DRAWABLE) {
            if (leftAlign) {
                bounds.bottom = child.getTop() - params.topMargin + translationY;
                bounds.top = bounds.bottom - size;
            } else {
                bounds.top = child.getBottom() + params.bottomMargin + translationY;
                bounds.bottom = bounds.top + size;
            }
        } else {
            // A paint divider becomes a zero-height line at the stroke's centre. For example, size
            // 4 and child bottom 100 with no margin put the line at 102, so the stroke covers 100
            // to 104.
            int offset = size / 2;
            if (leftAlign) {
                bounds.top = child.getTop() - params.topMargin - offset + translationY;
            } else {
                bounds.top = child.getBottom() + params.bottomMargin + offset + translationY;
            }
            bounds.bottom = bounds.top;
        }

        // Inside-item dividers move back by size so that they overlap the child's own edge instead
        // of the gap.
        if (this.positionInsideItem) {
            if (leftAlign) {
                bounds.top += size;
                bounds.bottom += size;
            } else {
                bounds.top -= size;
                bounds.bottom -= size;
            }
        }

        return bounds;
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // No offset here, since the divider is drawn over the item.
        if (this.positionInsideItem) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        if (isReverseLayout(parent)) {
            outRect.set(0, getDividerSize(position, parent), 0, 0);
        } else {
            outRect.set(0, 0, 0, getDividerSize(position, parent));
        }
    }

    /**
     * Checks the paint's stroke width first, then the size provider, then the drawable's intrinsic
     * height, and throws if none is set. The stroke width is truncated to int.
     */
    private int getDividerSize(int position, RecyclerView parent) {
        if (this.paintProvider != null) {
            return (int) paintProvider.getPaint(position, parent).getStrokeWidth();
        } else if (this.sizeProvider != null) {
            return sizeProvider.getSize(position, parent);
        } else if (this.drawableProvider != null) {
            return drawableProvider.getDrawable(position, parent).getIntrinsicHeight();
        }
        throw new RuntimeException("failed to get size");
    }

    public interface MarginProvider {
        int getLeftMargin(int position, RecyclerView parent);

        int getRightMargin(int position, RecyclerView parent);
    }
}
