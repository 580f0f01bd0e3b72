/*
 * Returns false from dispatchTouchEvent without calling super, so neither this ScrollView nor its
 * children handle touches; it moves only when scrolled from code.
 */
package me.dradalin.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * 屏蔽ScrollView的touch事件
 */
class DisableScrollView(context: Context,attr: AttributeSet): ScrollView(context,attr){

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return false;
    }

}
