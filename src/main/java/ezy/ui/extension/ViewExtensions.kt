package ezy.ui.extension

import android.os.SystemClock
import android.view.SoundEffectConstants
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * A click listener that drops taps coming less than [interval] ms after the last one it passed on
 * (0 passes every tap). With [sound], each passed tap also plays the click sound.
 */
fun <T : View> T.click(interval: Long = 500L, sound: Boolean = false, block: (T) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (interval > 0 && last != 0L && now - last < interval) return@setOnClickListener
        last = now
        if (sound) playSoundEffect(SoundEffectConstants.CLICK)
        @Suppress("UNCHECKED_CAST")
        block(it as T)
    }
}

fun TextView.stringValue(): String = text.toString()

/**
 * Sets one compound drawable at its own size and keeps the others: position 0 left, 1 top,
 * 2 right, 3 bottom; resId 0 clears it.
 */
fun TextView.setCompoundDrawable(position: Int, resId: Int) {
    val drawable = if (resId == 0) null else ContextCompat.getDrawable(context, resId)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    val drawables = compoundDrawables
    drawables[position] = drawable
    setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
}
