/*
 * Tracks soft keyboard visibility for one view by comparing the window's visible frame height with
 * the root view height on each global layout pass. The layout listener exists only while the view
 * is attached, so constructing the detector is the whole setup. Listeners are told once per open
 * and once per close, not on every layout.
 */
package me.dradalin.framework.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.elvishew.xlog.XLog
import java.util.LinkedList

class SoftKeyboardDetector(private val rootView: View) : ViewTreeObserver.OnGlobalLayoutListener {
    private var keyboardOpen: Boolean = false
    private var keyboardHeight: Int = 0
    private val listeners = LinkedList<KeyboardListener>()
    private val visibleFrame = Rect()

    interface KeyboardListener {
        fun onKeyboardStateChanged(isShow:Boolean,keyboardHeightInPx: Int)
    }

    init{
        this.rootView.addOnAttachStateChangeListener(object:View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {
                XLog.v("Fragment onToWindow")
                v.viewTreeObserver.addOnGlobalLayoutListener(this@SoftKeyboardDetector)
            }
            override fun onViewDetachedFromWindow(v: View) {
                XLog.v("Fragment onDestroyView")
                v.viewTreeObserver.removeOnGlobalLayoutListener(this@SoftKeyboardDetector)
            }
        })
    }
    override fun onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val rootViewVisibleHeight = visibleFrame.bottom - visibleFrame.top
        // Example: a 2000px root view with a 1200px visible frame gives 800, which opens; 2000
        // against 1950 gives 50, which closes.
        val keyboardHeightInPx = rootView.rootView.height - rootViewVisibleHeight
        // a visible-height loss above 500px counts as an open soft keyboard
        if (!keyboardOpen && keyboardHeightInPx > 500) {
            keyboardOpen = true
            notifyKeyboardOpened(keyboardHeightInPx)
        } else if (keyboardOpen && keyboardHeightInPx < 500) {
            keyboardOpen = false
            notifyKeyboardClosed()
        }
    }

    fun addListener(listener: KeyboardListener) {
        listeners.add(listener)
    }


    private fun notifyKeyboardOpened(keyboardHeightInPx: Int) {
        XLog.d("notifyOnSoftKeyboardOpened keyboardHeightInPx==$keyboardHeightInPx")
        // keyboardHeight keeps the last open height; closing leaves it as is and reports 0 to
        // listeners.
        keyboardHeight = keyboardHeightInPx
        listeners.forEach { listener ->
            listener.onKeyboardStateChanged(true,keyboardHeightInPx)
        }
    }

    private fun notifyKeyboardClosed() {
        XLog.d("notifyOnSoftKeyboardClosed")
        listeners.forEach { listener ->
            listener.onKeyboardStateChanged(false,0)
        }
    }

}
