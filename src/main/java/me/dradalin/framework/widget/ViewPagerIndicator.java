/*
 * Draws a row of page dots with one selected dot that slides along as a ViewPager scrolls.
 * setupWithViewPager must be called first: it sets pageCount and attaches the listener that feeds
 * position and positionOffset. onMeasure sizes the row from the drawables' intrinsic sizes and
 * stores it in measuredWidth, which onDraw reads to centre the row and place each dot.
 */
package me.dradalin.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import me.dradalin.framework.R;
import me.dradalin.framework.extenstion.UiKt;

public class ViewPagerIndicator extends View {
    private int position, pageCount;
    private float positionOffset = 0;
    private int spacing = UiKt.toPx(10.0F);

    /**
     * getContext() works in field initializers because they run after View's constructor has
     * stored the context.
     */
    private Drawable unselectedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.indicator_unselected);
    private Drawable selectedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.indicator_selected);

    public ViewPagerIndicator(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
    }

    int measuredWidth = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pageCount > 1) {
            // The selected slot counts once, and every other page adds an unselected width plus
            // spacing. For example, widths 20 and 10 with spacing 10 and 4 pages give 20 + 20 × 3
            // = 80. The height is the selected drawable's, whatever the measure specs say.
            measuredWidth = selectedDrawable.getIntrinsicWidth() + (unselectedDrawable.getIntrinsicWidth() + spacing) * (pageCount - 1);
        } else if (pageCount == 1) {
            measuredWidth = selectedDrawable.getIntrinsicWidth();
        } else {
            measuredWidth = 0;
        }
        setMeasuredDimension(measuredWidth, selectedDrawable.getIntrinsicHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the row; the vertical offset uses the unselected drawable's height.
        int dx = (getWidth() - measuredWidth) / 2;
        int dy = (getHeight() - unselectedDrawable.getIntrinsicHeight()) / 2;
        unselectedDrawable.setBounds(0, 0, unselectedDrawable.getIntrinsicWidth(), unselectedDrawable.getIntrinsicHeight());
        selectedDrawable.setBounds(0, 0, selectedDrawable.getIntrinsicWidth(), selectedDrawable.getIntrinsicHeight());
        for (int i = 0; i < pageCount; i++) {
            canvas.save();
            int posX;
            // Dots after position shift right to leave room for the wider selected slot. With the
            // sizes above and position 1, dot 2 sits at 20 + 20 + 10 = 50, while dot 1 sits at 20.
            if (i == 0) {
                posX = 0;
            } else if (i == pageCount - 1) {
                posX = measuredWidth - unselectedDrawable.getIntrinsicWidth();
            } else if (i <= position) {
                posX = (unselectedDrawable.getIntrinsicWidth() + spacing) * i;
            } else {
                posX = selectedDrawable.getIntrinsicWidth() + spacing * i + (i - 1) * unselectedDrawable.getIntrinsicWidth();
            }
            canvas.translate(dx + posX, dy);
            unselectedDrawable.draw(canvas);
            canvas.restore();
        }
        canvas.save();
        // The selected dot moves by one unselected width plus spacing per page, so position 1 with
        // offset 0.5 draws it at 30.
        canvas.translate(dx + (position + positionOffset) * (unselectedDrawable.getIntrinsicWidth() + spacing), dy);
        selectedDrawable.draw(canvas);
        canvas.restore();
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int scrolledPosition, float scrolledOffset, int scrolledOffsetPixels) {
            position = scrolledPosition;
            positionOffset = scrolledOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int selectedPosition) {
            position = selectedPosition;
            positionOffset = 0;
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public void setupWithViewPager(ViewPager viewPager) {
        // Reads the adapter count once, so later adapter changes need another call. Removing the
        // listener before adding it keeps one listener per pager, and requestLayout re-measures
        // for the new count.
        pageCount = viewPager.getAdapter().getCount();
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        requestLayout();
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }
}
