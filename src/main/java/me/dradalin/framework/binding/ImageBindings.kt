/*
 * Data-binding adapters that load images into ImageViews through Glide. Two adapters share
 * android:src, one for URL strings and one for resource ids, and the binding compiler picks
 * between them by the type of the bound value. Both build RequestOptions that crop or fit the
 * image, round its corners and cache the source data on disk. The third adapter, bound to
 * autoSizeSrc, skips dead activities and empty sources. It then loads into a custom target that
 * sizes the view to the image's own dimensions.
 */
package me.dradalin.framework.binding

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import ezy.handy.extension.dp
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.dradalin.framework.util.ScaleDownsampleStrategy

object ImageBindings {

    @BindingAdapter(
        value = ["android:src", "cornerRadius", "cornerType", "scaleType", "placeholder"],
        requireAll = false
    )
    /**
     * Data binding calls adapters as static methods, so JvmStatic is required on an object.
     */
    @JvmStatic
    fun loadRoundedImage(
        view: ImageView, src: String?, cornerRadius: Int,
        cornerType: RoundedCornersTransformation.CornerType?,
        scaleType: Int?, placeholder: Int?
    ) {
        // A scaleType of 1 selects CenterInside, and any other value, null included, selects
        // CenterCrop. The radius is converted from dp to pixels, the margin is zero, and all
        // corners are rounded when no type is given.
        val option = RequestOptions().dontAnimate()
            .transforms(
                if (scaleType == 1) CenterInside() else CenterCrop(),
                RoundedCornersTransformation(
                    view.dp(cornerRadius), 0, cornerType
                        ?: RoundedCornersTransformation.CornerType.ALL
                )
            )
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(placeholder ?: -1)
        // Glide.with(view.context) ties the request to that context's lifecycle, and into(view)
        // cancels any earlier load on the same view.
        Glide.with(view.context).load(src).apply(option).into(view)
    }

    @BindingAdapter(
        value = ["android:src", "cornerRadius", "cornerType", "scaleType"],
        requireAll = false
    )
    @JvmStatic
    fun loadResImage(
        view: ImageView, src: Int?, cornerRadius: Int,
        cornerType: RoundedCornersTransformation.CornerType?,
        scaleType: Int?
    ) {
        val option = RequestOptions().dontAnimate()
            .transforms(
                if (scaleType == 1) CenterInside() else CenterCrop(),
                RoundedCornersTransformation(
                    view.dp(cornerRadius), 0, cornerType
                        ?: RoundedCornersTransformation.CornerType.ALL
                )
            )
            .diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(view.context).load(src).apply(option).into(view)
    }

    @BindingAdapter("autoSizeSrc")
    @JvmStatic
    fun loadAutoSizeImage(view: ImageView, src: String?) {
        // Glide rejects a load started for a destroyed activity, so the load is dropped while the
        // host activity is finishing or destroyed.
        if (view.context is Activity) {
            val activity = view.context as Activity
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
        }
        if (TextUtils.isEmpty(src)) {
            return
        }
        // No crop transform is applied here, so the drawable keeps the size produced by the
        // downsample strategy.
        val option = RequestOptions().dontAnimate()
            .downsample(ScaleDownsampleStrategy.THREE)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(view.context)
            .load(src).apply(option)
            .into(DrawableTarget(view))
    }

    // Resizes the view to the drawable's intrinsic size before showing it
    internal class DrawableTarget(private val imageView: ImageView) :
        ViewTarget<ImageView, Drawable>(imageView) {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            // The width and height are written back through layoutParams so the view lays out
            // again at the drawable's pixel size.
            val lp = imageView.layoutParams
            lp.width = resource.intrinsicWidth
            lp.height = resource.intrinsicHeight
            imageView.layoutParams = lp
            imageView.setImageDrawable(resource)
        }
    }
}
