/*
 * onDraw visits each attached child that has an adapter position and asks the subclass for that
 * child's divider rectangle. It paints the rectangle with the drawable provider or draws a line
 * with the paint provider, depending on dividerType. getItemOffsets passes each item's position to
 * the subclass so it can size the gap. The providers and the type are protected fields that must
 * be set before the list draws.
 */
package me.dradalin.framework.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider after each item of a list, drawn from a drawable or a paint that a provider gives per
 * position. A subclass places it (getDividerBound) and reserves its room (setItemOffsets).
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    protected enum DividerType {
        DRAWABLE, PAINT
    }

    /**
     * DRAWABLE is the default, so drawableProvider must be set unless the type is switched to
     * PAINT.
     */
    protected DividerType dividerType = DividerType.DRAWABLE;
    protected boolean positionInsideItem;
    protected PaintProvider paintProvider;
    protected SizeProvider sizeProvider;
    protected DrawableProvider drawableProvider;

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // A child with no adapter position, such as one being removed, gets no divider.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Rect bounds = getDividerBound(position, parent, child);
            if (dividerType == DividerType.DRAWABLE) {
                Drawable drawable = drawableProvider.getDrawable(position, parent);
                drawable.setBounds(bounds);
                drawable.draw(c);
            } else {
                // The rectangle serves as a line from its top-left to its bottom-right corner. For
                // example, bounds (0, 10, 100, 10) draw a horizontal line at y 10.
                c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paintProvider.getPaint(position, parent));
            }
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View v, RecyclerView parent, RecyclerView.State state) {
        // The position can be NO_POSITION here, and setItemOffsets receives it unchanged.
        setItemOffsets(rect, parent.getChildAdapterPosition(v), parent);
    }

    protected boolean isReverseLayout(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Only a LinearLayoutManager or one of its subclasses can report reverse layout. Any other
        // manager, or none, counts as not reversed.
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getReverseLayout();
    }

    /**
     * Called once per drawn child. The returned Rect becomes the drawable's bounds or the line's
     * end points.
     */
    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    public interface PaintProvider {
        Paint getPaint(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int getSize(int position, RecyclerView parent);
    }

    public interface DrawableProvider {
        Drawable getDrawable(int position, RecyclerView parent);
    }
}
