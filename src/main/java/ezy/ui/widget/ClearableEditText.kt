/*
 * Turns an edit text's right compound drawable into a clear button. The drawable stays in place
 * but is shown only while the field has focus and text, with its alpha switched between 255 and 0
 * by the text watcher, the focus callback and setCompoundDrawables. A touch-down on it while
 * visible empties the text, which fires the watcher and hides it again.
 */
package ezy.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import me.dradalin.framework.extenstion.text.isTextEmpty

class ClearableEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    private var mClearDrawable: Drawable? = null
    private var mFocused = false

    init {
        // A right drawable from the layout came in during the super constructor, before this
        // class's fields were set: take it up again.
        mClearDrawable = compoundDrawables[2]
        addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                updateDrawable()
            }
        })
        updateDrawable()
    }

    private fun updateDrawable() {
        // Hiding by alpha rather than removing the drawable keeps its space reserved, so the text
        // doesn't shift when it appears.
        mClearDrawable?.alpha = if (!this.isTextEmpty() && mFocused) 255 else 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mClearDrawable?.let {
            // Touches count only while the drawable is visible, so a hidden button can't clear
            // text.
            if (event.action == MotionEvent.ACTION_DOWN && it.alpha != 0) {
                // The hit area spans the drawable's width plus the right padding, widened by 10 px
                // each side, over the full height: width 300, drawable 40 and paddingRight 8 give
                // x from 242 to 302.
                val textBounds = Rect(
                    width - it.bounds.width() - paddingRight - 10,
                    paddingTop - 10,
                    width - paddingRight + 10,
                    height - paddingBottom + 10
                )
                if (textBounds.contains(event.x.toInt(), event.y.toInt())) {
                    text?.clear()
                }
            }
        }
        // The event is always passed on, so normal cursor and focus handling still runs after a
        // clear.
        return super.onTouchEvent(event)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        mFocused = focused
        updateDrawable()
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        // Keeps the tracked drawable in step with whatever is set on the right, including null,
        // which turns clearing off.
        this.mClearDrawable = right
        updateDrawable()
        super.setCompoundDrawables(left, top, right, bottom)
    }

}
