/*
 * Glide downsample strategy that ignores source and requested sizes and scales every image by
 * screen density divided by factor, rounding sample sizes for quality.
 */
package me.dradalin.framework.util

import android.content.res.Resources
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

class ScaleDownsampleStrategy(private val factor: Float = 2f, private val density: Float = Resources.getSystem().displayMetrics.density) : DownsampleStrategy() {
    companion object {
        val ONE = ScaleDownsampleStrategy(1f)
        val ONE_AND_HALF = ScaleDownsampleStrategy(1.5f)
        val TWO = ScaleDownsampleStrategy(2f)
        val THREE = ScaleDownsampleStrategy(3f)
        val FOUR = ScaleDownsampleStrategy(4f)
    }

    /**
     * With density 3 and factor 2, the image is scaled by 1.5; ONE scales by the full density.
     */
    override fun getScaleFactor(sourceWidth: Int, sourceHeight: Int, requestedWidth: Int, requestedHeight: Int) = density / factor

    override fun getSampleSizeRounding(sourceWidth: Int, sourceHeight: Int, requestedWidth: Int, requestedHeight: Int) = SampleSizeRounding.QUALITY
}
