/*
 * A text view drawn twice to give an outline. A second TextView built from the same attributes is
 * painted first with a stroke style in the stroke colour, and the normal text is drawn over it.
 * onMeasure copies the text into the inner view, and layout params, measure and layout are all
 * forwarded so both copies take the same size. A one-shot pre-draw listener copies paint settings,
 * typeface, colour and gravity onto the inner view before the first draw.
 */
package me.dradalin.framework.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import me.dradalin.framework.R
import me.dradalin.framework.extenstion.getColor
import me.dradalin.framework.extenstion.toPx

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * Defaults to white and 2 dp, and is overridden by strokeColor and strokeWidth when they are
     * set in XML.
     */
    private var strokeColor: Int = getColor(R.color.white)
    private var strokeWidth: Float = toPx(2f).toFloat()

    // 描边层，绘制在文字下方
    private val fillView = TextView(context, attrs, defStyle)

    /**
     * The inner view is never added to a parent, so this override is the only way it gets layout
     * params.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        fillView.layoutParams = params
        super.setLayoutParams(params)
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView).apply {
            strokeColor = getColor(R.styleable.StrokeTextView_strokeColor, strokeColor)
            strokeWidth = getDimension(R.styleable.StrokeTextView_strokeWidth, strokeWidth)

            // Inside run, this is the view's own observer. The listener is registered during
            // construction so it fires before the first frame.
            viewTreeObserver.run {
                addOnPreDrawListener(StrokePreDrawListener(this@StrokeTextView,this,this@StrokeTextView))
            }
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fillText = fillView.text
        // The text is copied only when it differs, and postInvalidate makes sure the outline is
        // redrawn with the new text.
        if (fillText == null || fillText != this.text) {
            fillView.text = this.text
            postInvalidate()
        }
        fillView.measure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        fillView.layout(left, top, right, bottom)
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        // The order matters: the outline goes down first, so the normal text covers its inner
        // half.
        fillView.draw(canvas)
        super.onDraw(canvas)
    }

    class StrokePreDrawListener(
        private val view: View,
        private val observer: ViewTreeObserver,
        private val strokeView: StrokeTextView
    ) :
        ViewTreeObserver.OnPreDrawListener {
        /**
         * Paint and style values are read once, on the first pre-draw, and the listener then
         * removes itself.
         */
        override fun onPreDraw(): Boolean {
            strokeView.fillView.paint.apply {
                strokeWidth = strokeView.strokeWidth
                isFakeBoldText = strokeView.paint.isFakeBoldText
                style = Paint.Style.STROKE
                textSize = strokeView.paint.textSize
            }

            strokeView.fillView.apply {
                typeface = strokeView.typeface
                setTextColor(strokeView.strokeColor)
                gravity = strokeView.gravity
            }

            // The observer captured in init may no longer be alive by now; in that case, removal
            // goes through the view's current observer. Returning true lets the draw continue.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(this)
            }
            return true
        }
    }
}
