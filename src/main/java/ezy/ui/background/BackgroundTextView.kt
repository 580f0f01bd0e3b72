/*
 * Single-line, centered text view whose background is a BackgroundDrawable built from the same
 * attributes, with an optional icon before the text. The icon width and the gap widen the left
 * compound padding, which moves the text right. onDraw then places the icon so that the icon, the
 * gap and the first line sit centered together as one block.
 */
package ezy.ui.background

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView

open class BackgroundTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {

    private var icon: Drawable? = null
    private var iconGap = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BackgroundTextView)
        icon = ta.getDrawable(R.styleable.BackgroundTextView_android_icon)
        iconGap = ta.getDimensionPixelSize(R.styleable.BackgroundTextView_bkIconGap, 0)
        ta.recycle()
        maxLines = 1
        gravity = Gravity.CENTER
        initBackground(context, attrs, defStyle)
    }

    /**
     * Called from init, so an override runs before the subclass's own property initializers.
     */
    protected open fun initBackground(context: Context, attrs: AttributeSet?, defStyle: Int) {
        background = BackgroundDrawable(context, attrs!!)
    }

    fun setIconResource(@DrawableRes iconResId: Int) {
        if (iconResId != 0)
            // Zero keeps the current icon; layout is requested either way so that the padding
            // follows the icon width.
            this.icon = context.getDrawable(iconResId)
        requestLayout()
    }

    override fun getCompoundPaddingLeft(): Int = if (icon == null) super.getCompoundPaddingLeft() else super.getCompoundPaddingLeft() + icon!!.intrinsicWidth + iconGap

    // Draws the icon centered together with the first line of text
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val icon = this.icon ?: return
        val width = (this.width - icon.intrinsicWidth - iconGap - layout.getLineWidth(0).toInt() + super.getCompoundPaddingLeft() - compoundPaddingRight) / 2
        // Centered vertically between the top and bottom compound padding.
        val height = (this.height - icon.intrinsicHeight + compoundPaddingTop - compoundPaddingBottom) / 2
        icon.setBounds(width, height, width + icon.intrinsicWidth, height + icon.intrinsicHeight)
        icon.draw(canvas)
    }
}
