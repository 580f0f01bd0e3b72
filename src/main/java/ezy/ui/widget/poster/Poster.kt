/*
 * Assembles a poster from a background image, remote images, local bitmaps and text blocks, then
 * draws it onto a canvas or into a new bitmap. Data comes from a Builder as a PosterData, and load
 * turns each entry into an element. Remote images arrive through the shared ImageLoader set in the
 * companion object, so init must be called before load. Each load is numbered, so callbacks from
 * an older load are ignored. Draw calls stop early until the background has arrived.
 */
package ezy.ui.widget.poster

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min

class Poster {
    /**
     * Stays null until the background callback runs, and draw and asBitmap do nothing until then.
     */
    private var poster: Drawable? = null
    // Copied on write, so a load off the main thread never changes the list a draw is reading.
    private val elements = java.util.concurrent.CopyOnWriteArrayList<Element>()
    /**
     * Numbers each load call, so a callback can tell whether a newer load has replaced its own.
     */
    private var loads = 0

    fun load(data: PosterData, onReady: (Poster) -> Unit = {}) {
        reset()
        // The background plus every remote image must arrive before onReady fires.
        val total = AtomicInteger(data.images.size + 1)
        // Callbacks of a load that a later one replaced are dropped.
        val load = ++loads
        // With the default loader this callback never runs, so the poster stays empty and onReady
        // never fires.
        loader.load(data.poster) {
            if (load != loads) return@load
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            poster = it
            // Local bitmaps and texts are not counted: with 2 remote images total starts at 3, and
            // onReady fires on the third callback, whatever order they arrive in.
            if (total.decrementAndGet() == 0) onReady(this)
        }
        try {
            for (image in data.images) {
                val element = ImageElement(image.x, image.y, image.width, image.height, image.isCircle)
                loader.load(image.source) {
                    if (load != loads) return@load
                    element.drawable = it
                    if (total.decrementAndGet() == 0) onReady(this)
                }
                // Each element is added before its image arrives, so draw order follows the data
                // order and a late image fills its slot without reordering.
                elements += element
            }
            for (image in data.bitmaps) {
                val element = ImageElement(image.x, image.y, image.width, image.height, image.isCircle)
                element.drawable = BitmapDrawable(null, image.bitmap)
                elements += element
            }
            // Texts are added after all images, so they are drawn on top of them.
            for (text in data.texts) {
                val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                paint.color = text.color
                paint.textSize = text.size
                paint.isFakeBoldText = text.bold
                elements += TextElement(obtainLayout(text.text, paint, text.width), text.x, text.y)
            }
        } catch (e: Exception) {
            // A failure here is only printed, and the elements added before it stay in place.
            e.printStackTrace()
        }
    }

    fun asBitmap(width: Float = 1080F): Bitmap? {
        val d = poster ?: return null
        val bitmap = Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // The canvas is scaled by the background's intrinsic width over width. For example, 2160
        // over the default 1080 gives 2, so coordinates are given in a space 1080 units wide.
        draw(canvas, d.intrinsicWidth / width)
        return bitmap
    }

    /**
     * Returns null for null or blank text, and the TextElement then draws nothing. Text narrower
     * than maxWidth that BoringLayout accepts gets a single-line BoringLayout. Anything else gets
     * a StaticLayout that wraps at maxWidth. With maxWidth 500, plain text measuring 300 px stays
     * on one line, while 700 px text wraps.
     */
    private fun obtainLayout(source: CharSequence?, paint: TextPaint, maxWidth: Int): Layout? {
        if (source.isNullOrBlank()) return null
        return paint.measureText(source, 0, source.length).toInt()
            .let { if (it < maxWidth) BoringLayout.isBoring(source, paint) else null }
            .let { metrics ->
                if (metrics != null) BoringLayout.make(
                    source, paint, maxWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1F, 0F, metrics, false
                ) else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    StaticLayout.Builder.obtain(source, 0, source.length, paint, maxWidth)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setIncludePad(false)
                        .build()
                    else StaticLayout(
                    source, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1F, 0F, false
                )
            }
    }

    /**
     * Only clears state. It does not change loads, so a callback from an earlier load still passes
     * its check until load increments the counter.
     */
    internal fun reset() {
        this.poster = null
        elements.clear()
    }

    /**
     * The save count lets the scale be undone, even though the elements save and restore the
     * canvas themselves.
     */
    internal fun draw(canvas: Canvas, scale: Float) {
        val d = poster ?: return
        val save = canvas.save()
        canvas.scale(scale, scale)
        d.draw(canvas)
        for (element in elements) element.draw(canvas)
        canvas.restoreToCount(save)
    }

    /**
     * Implementations load src and call onReady with the resulting drawable. load counts on each
     * call reaching onReady.
     */
    interface ImageLoader {
        fun load(src: String, onReady: (Drawable) -> Unit)
    }

    private interface Element {
        fun draw(canvas: Canvas)
    }

    private class TextElement(val layout: Layout?, val x: Float, val y: Float) : Element {
        override fun draw(canvas: Canvas) {
            layout?.also {
                canvas.save()
                canvas.translate(x, y)
                it.draw(canvas)
                canvas.restore()
            }
        }
    }

    private class ImageElement(
        val x: Float,
        val y: Float,
        val width: Int,
        val height: Int,
        val isCircle: Boolean
    ) : Element {

        var drawable: Drawable? = null

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        private val redPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply { color = Color.RED }

        override fun draw(canvas: Canvas) {
            val d = drawable ?: return
            canvas.save()
            canvas.translate(x, y)
            d.setBounds(0, 0, width, height)
            // The rectangle is grown by 1 px on every side, so the circle cut also clears the edge
            // pixels around the image.
            val rf = RectF(d.bounds)
            rf.inset(-1f, -1f)
            // The paint is shared between draws and may still hold DST_OUT from a previous circle.
            // saveLayer uses this paint to composite the layer, so it must be cleared first.
            paint.xfermode = null
            canvas.saveLayer(rf, paint)
            d.draw(canvas)
            if (isCircle) {
                val circle = Path()
                // The radius is half the shorter side. A 200x100 image gets a circle of radius 50
                // centred at (100, 50).
                circle.addCircle(width / 2F, height / 2F, min(width, height) / 2F, Path.Direction.CW)
                val path = Path()
                path.addRect(rf, Path.Direction.CW)
                path.op(circle, Path.Op.DIFFERENCE)
                // DST_OUT erases the layer wherever the path is painted, leaving only the image
                // inside the circle.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                canvas.drawPath(path, paint)
            }
            // The first restore composites the layer, and the second undoes the save and translate
            // made above.
            canvas.restore()
            canvas.restore()
        }
    }

    data class TextData(
        var text: String,
        val x: Float,
        val y: Float,
        val width: Int,
        val color: Int,
        val size: Float,
        val bold: Boolean = false
    )

    data class ImageData(
        var source: String,
        val x: Float,
        val y: Float,
        val width: Int,
        val height: Int,
        val isCircle: Boolean = false
    )

    data class BitmapData(
        var bitmap: Bitmap,
        val x: Float,
        val y: Float,
        val width: Int,
        val height: Int,
        val isCircle: Boolean = false
    )

    data class PosterData(
        val poster: String,
        val images: List<ImageData>,
        val bitmaps: List<BitmapData>,
        val texts: List<TextData>
    )

    /**
     * Collects entries in call order. build hands these lists to PosterData, and load turns them
     * into elements in that same order.
     */
    class Builder(private val artwork: String) {

        private val texts = mutableListOf<TextData>()
        private val images = mutableListOf<ImageData>()
        private val bitmaps = mutableListOf<BitmapData>()

        fun bitmap(
            bitmap: Bitmap,
            x: Float,
            y: Float,
            width: Int,
            height: Int,
            isCircle: Boolean = false
        ) = this.also { bitmaps += BitmapData(bitmap, x, y, width, height, isCircle) }

        fun image(source: String, x: Float, y: Float, width: Int, height: Int, isCircle: Boolean = false) =
            this.also { images += ImageData(source, x, y, width, height, isCircle) }

        fun text(text: String, x: Float, y: Float, width: Int, color: Int, size: Float, bold: Boolean = false) =
            this.also { this.texts += TextData(text, x, y, width, color, size, bold) }

        fun build() = PosterData(artwork, images, bitmaps, texts)
    }

    companion object {

        /**
         * The default loader never calls onReady, so nothing is drawn until init installs a real
         * loader.
         */
        private var loader: ImageLoader = object : ImageLoader {
            override fun load(src: String, onReady: (Drawable) -> Unit) = Unit
        }

        /**
         * The loader is shared by every Poster instance, and each load call uses whichever loader
         * is set at that moment.
         */
        fun init(imageLoader: ImageLoader) {
            loader = imageLoader
        }
    }
}
