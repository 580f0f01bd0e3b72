/*
 * Draws a Poster laid out on a 1080 by 1920 design canvas, scaling it to the view's size and
 * redrawing when new data is loaded.
 */
package ezy.ui.widget.poster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * 海报视图
 */
class PosterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    /**
     * 设计稿宽度，高度
     */
    private val designWidth = 1080f
    private val designHeight = 1920f

    /**
     * 海报
     */
    private var poster : Poster

    init {
        // 禁止View阴影
        elevation = 0f
        poster = Poster()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val aspect = designWidth / designHeight
        // Width follows the measured height at the 1080:1920 ratio; for example, a height of 960
        // px gives a width of 540 px.
        val measureWidth = measuredHeight
        setMeasuredDimension((measureWidth * aspect).toInt(), measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        // The scale maps design units to pixels; for example, a view 540 px wide gives 0.5.
        poster.draw(canvas, measuredWidth / designWidth)
    }

    /**
     * 转为Bitmap，可以指定生成时的宽度
     */
    fun asBitmap(width: Float = designWidth): Bitmap? = poster.asBitmap(width)

    fun load(data: Poster.PosterData) {
        // The callback handed to the poster requests a redraw with postInvalidate, which may be
        // called from any thread.
        poster.load(data) { postInvalidate() }
    }
}
