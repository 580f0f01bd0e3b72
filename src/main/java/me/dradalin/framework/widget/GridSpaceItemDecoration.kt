/*
 * Gives grid cells of a RecyclerView equal gaps through item offsets and paints strips over those
 * gaps. getItemOffsets reads the span layout from a GridLayoutManager or
 * StaggeredGridLayoutManager and overwrites columns and orientation on every call. It then splits
 * spacing across a row so that every cell gets the same total side inset. With includeEdge the
 * outer edges also get spacing; without it only the inner gaps do. firstFullSpanIndex is
 * remembered between calls, so one instance should serve one list.
 */
package me.dradalin.framework.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpaceItemDecoration : RecyclerView.ItemDecoration {

    /**
     * Gap size in pixels, used both for offsets and for the width of the painted strips.
     */
    private var spacing = 0
    private var includeEdge = false
    private var columns = 0
    private var headerCount = 0
    private var footerCount = 0
    private var firstFullSpanIndex = 0
    private var orientation = 0
    constructor(spacing: Int,
                includeEdge: Boolean,
                columns: Int,
                headerCount: Int,
                orientation: Int) {
        this.spacing = spacing
        this.includeEdge = includeEdge
        this.columns = columns
        this.headerCount = headerCount
        this.orientation = orientation
        // -1 means no full-span item has been seen yet in the first row of a staggered grid.
        this.firstFullSpanIndex = -1
    }

    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {
        // Index of the last item, so the check below skips the last footerCount items. A view
        // reporting NO_POSITION (-1) is below any headerCount of 0 or more, so it is skipped too.
        val itemCount = state.itemCount - 1
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition < headerCount || adapterPosition > itemCount - footerCount) {
            return
        }
        val spanIndex: Int
        val groupIndex: Int
        val isFullSpan: Boolean
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanSizeLookup = layoutManager.spanSizeLookup
            val spanCount = layoutManager.spanCount
            val spanSize = spanSizeLookup.getSpanSize(adapterPosition)
            orientation = layoutManager.orientation
            // Wide items count as narrower columns. For example, spanCount 4 and spanSize 2 give 2
            // columns, and spanIndex 2 becomes column 1 on the line below.
            columns = spanCount / spanSize
            // Shifted so that the first content row is group 0 when each header occupies one row.
            groupIndex = spanSizeLookup.getSpanGroupIndex(adapterPosition, spanCount) - headerCount
            spanIndex = spanSizeLookup.getSpanIndex(adapterPosition, spanCount) / spanSize
            isFullSpan = false
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            orientation = layoutManager.orientation
            spanIndex = layoutParams.spanIndex
            isFullSpan = layoutParams.isFullSpan
            columns = layoutManager.spanCount
            // -1 marks that no row index is known; the top-edge logic then falls back to position
            // and firstFullSpanIndex.
            groupIndex = -1
        } else {
            // Other layout managers are treated as a single column 0, using the columns and
            // orientation last stored.
            spanIndex = 0
            groupIndex = -1
            isFullSpan = false
        }
        val position = adapterPosition - headerCount
        if (includeEdge) {
            if (isFullSpan) {
                outRect.left = 0
                outRect.right = 0
            } else if (orientation == RecyclerView.VERTICAL) {
                // Example with spacing 30 and 3 columns: columns 0, 1 and 2 get left/right insets
                // of 30/10, 20/20 and 10/30. Every cell loses 40, so widths match, and each inner
                // gap sums to 30.
                outRect.left = spacing - spanIndex * spacing / columns
                outRect.right = (spanIndex + 1) * spacing / columns
            } else {
                outRect.top = spacing - spanIndex * spacing / columns
                outRect.bottom = (spanIndex + 1) * spacing / columns
            }
            if (groupIndex > -1) {
                // Only the first content row gets a top (or leading) edge.
                if (groupIndex < 1 && position < columns) {
                    if (orientation == RecyclerView.VERTICAL) {
                        outRect.top = spacing
                    } else {
                        outRect.left = spacing
                    }
                }
            } else {
                // Records the first full-span item that falls within the first `columns`
                // positions, so later items know where the first row ended.
                if (firstFullSpanIndex == -1 && position < columns && isFullSpan) {
                    firstFullSpanIndex = position
                }
                // A top edge goes only to first-row items placed before any recorded full-span
                // item.
                if ((firstFullSpanIndex == -1 || position < firstFullSpanIndex)
                        && position < columns) {
                    if (orientation == RecyclerView.VERTICAL) {
                        outRect.top = spacing
                    } else {
                        outRect.left = spacing
                    }
                }
            }
            // Every item gets a trailing gap; this separates rows and also leaves an edge after
            // the last row.
            if (orientation == RecyclerView.VERTICAL) {
                outRect.bottom = spacing
            } else {
                outRect.right = spacing
            }
        } else {
            if (isFullSpan) {
                outRect.left = 0
                outRect.right = 0
            } else if (orientation == RecyclerView.VERTICAL) {
                // Example with spacing 30 and 3 columns: left/right insets are 0/20, 10/10 and
                // 20/0. Every cell loses 20, and each inner gap sums to 30.
                outRect.left = spacing * spanIndex / columns
                outRect.right = spacing - (spanIndex + 1) * spacing / columns
            } else {
                outRect.top = spacing * spanIndex / columns
                outRect.bottom = spacing - (spanIndex + 1) * spacing / columns
            }
            if (groupIndex > -1) {
                // Rows after the first get the between-row gap on their top (or leading) side.
                if (groupIndex >= 1) {
                    if (orientation == RecyclerView.VERTICAL) {
                        outRect.top = spacing
                    } else {
                        outRect.left = spacing
                    }
                }
            } else {
                if (firstFullSpanIndex == -1 && position < columns && isFullSpan) {
                    firstFullSpanIndex = position
                }
                // The gap goes to items past the first `columns` positions, to full-span items
                // other than position 0, and to every non-first item once a full-span item has
                // been recorded.
                if (position >= columns
                        || (isFullSpan && position != 0)
                        || (firstFullSpanIndex != -1 && position != 0)) {
                    if (orientation == RecyclerView.VERTICAL) {
                        outRect.top = spacing
                    } else {
                        outRect.left = spacing
                    }
                }
            }
        }
    }
    // Nothing sets a colour: the gaps are painted clear, so the list's background shows through.
    private var dividerPaint: Paint? = Paint().apply { color = Color.TRANSPARENT }
    /**
     * Runs before the children are drawn, so the strips lie underneath item content.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        drawVerticalDividers(canvas, parent)
        drawHorizontalDividers(canvas, parent)
    }

    private fun drawVerticalDividers(canvas: Canvas, parent: RecyclerView) {
        // Works on attached child views, not adapter positions; footerCount is subtracted from the
        // visible child count.
        val childCount = parent.childCount - footerCount
        if (childCount <= 0) {
            return
        }
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            val left = child.left - layoutParams.leftMargin
            // Draws a spacing-tall strip under each child, extended by spacing to the right so
            // that it also covers the corner where gaps cross.
            val right = child.right + layoutParams.rightMargin + spacing
            val top = child.bottom + layoutParams.bottomMargin
            val bottom = top + spacing
            canvas.drawRect(Rect(left, top, right, bottom), dividerPaint!!)
        }
    }

    private fun drawHorizontalDividers(canvas: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        if (childCount <= 0) {
            return
        }
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            // Draws a spacing-wide strip along the right side of each child, as tall as the child
            // with its margins.
            val top = child.top - layoutParams.topMargin
            val bottom = child.bottom + layoutParams.bottomMargin
            val left = child.right + layoutParams.rightMargin
            val right = left + spacing
            canvas.drawRect(Rect(left, top, right, bottom), dividerPaint!!)
        }
    }

}
