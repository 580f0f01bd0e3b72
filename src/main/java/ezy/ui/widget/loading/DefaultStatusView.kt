/*
 * Builds a vertical layout with a light background that shows an image above a line of text,
 * centred horizontally and held in place vertically by two weighted spacers. DefaultStatusAdapter
 * fills vImage and vText for each status.
 */
package ezy.ui.widget.loading

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * 内置状态布局
 */
internal class DefaultStatusView(context: Context) : LinearLayout(context) {

    val vImage: AppCompatImageView = AppCompatImageView(context)

    val vText: AppCompatTextView = AppCompatTextView(context).apply {
        // toInt is needed because the ARGB literal exceeds Int range and is typed as Long.
        setTextColor(0xffcccccc.toInt())
        textSize = 16f
        gravity = Gravity.CENTER_HORIZONTAL
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundColor(0xfff0f0f0.toInt())

        // Weights 2 and 3 split the spare height, e.g. 500 px spare gives 200 above the content
        // and 300 below.
        addView(Space(context), LayoutParams(LayoutParams.MATCH_PARENT, 0, 2f))
        addView(vImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(vText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            // Converts 10 dp to pixels and rounds to nearest; density 2 gives 20.
            topMargin = (10 * resources.displayMetrics.density + 0.5f).toInt()
        })
        addView(Space(context), LayoutParams(LayoutParams.MATCH_PARENT, 0, 3f))
    }
}
