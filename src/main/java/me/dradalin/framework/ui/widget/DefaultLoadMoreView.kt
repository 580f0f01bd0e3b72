/*
 * Builds the footer that EndlessLoadMorePresenter reuses: a 60dp, full-width vertical strip with a
 * small status text above an indeterminate spinner. Its public vText and vLoading are shown or
 * hidden by the presenter for each load-more status.
 */
package me.dradalin.framework.ui.widget

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import me.dradalin.framework.R
import me.dradalin.framework.extenstion.getColor

class DefaultLoadMoreView(context: Context) : LinearLayoutCompat(context) {

    val vText = TextView(context)
    val vLoading = ProgressBar(context)

    init {
        // FrameLayout params match the FrameLayout parent passed to the presenter, and the 60dp
        // height is converted to pixels by hand from the display density.
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, (60 * resources.displayMetrics.density).toInt(), Gravity.CENTER)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        vText.gravity =Gravity.CENTER
        vText.setTextSize(11f)
        vText.setTextColor(
                getColor(R.color.color_light_brown))
        vLoading.isIndeterminate = true
        addView(vText, LayoutParams(WRAP_CONTENT, MATCH_PARENT))
        addView(vLoading, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }
}
