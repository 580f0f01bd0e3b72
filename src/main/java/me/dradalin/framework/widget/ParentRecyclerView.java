/*
 * A RecyclerView that never takes a gesture away from its children. Touches the children leave
 * unconsumed still reach its own onTouchEvent, so it can scroll from those.
 */
package me.dradalin.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ParentRecyclerView extends RecyclerView {

    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // never intercept, touch events always go to the children
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
