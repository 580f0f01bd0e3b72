/*
 * Shows a titled column of images whose URLs arrive in the images extra. Each URL gets an
 * ImageView added to the container at full width with a small placeholder height of toPx(10f).
 * Glide then loads the image into that view, and once it is ready the view is resized to the
 * container width, keeping the image's aspect ratio.
 */
package com.valvovex.theater.modules.main.ui

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.valvovex.theater.modules.main.R
import com.valvovex.theater.modules.main.databinding.ActivityLocalWebBinding
import ezy.handy.delegate.IntentExtra
import me.dradalin.framework.extenstion.toPx
import me.dradalin.framework.ui.databinding.BindingActivity

class LocalWebActivity :
    BindingActivity<ActivityLocalWebBinding>(R.layout.activity_local_web) {


    private val title: String by IntentExtra("", "title")

    override fun initView() {
        val images = intent.getStringArrayListExtra("images")
        // The images extra must be present, since the list is unwrapped with !!.
        loadImages(images!!)
        binding.toolbar.title = title
    }

    override fun loadData(forceLoad: Boolean) {

    }

    private fun loadImages(images: List<String>) {
        // Clearing first keeps a repeated call from stacking duplicate views.
        binding.container.removeAllViews()
        // Views are added in list order, so the images keep that order even when their loads
        // finish out of order.
        for (url in images) {

            val icon = ImageView(this).also {
                binding.container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toPx(10f)))
            }

            Glide.with(this)
                .load(url)
                .into(object : ViewTarget<ImageView, Drawable>(icon) {

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {

                        // Stretch to the container width, keeping the image's aspect ratio
                        val params = icon.layoutParams
                        // For example, a 1080-pixel container and a 400x300 image give a height of
                        // 1080 * 300 / 400 = 810.
                        params.width = binding.container.width
                        // When the intrinsic height is zero, the placeholder height is kept.
                        if (resource.intrinsicHeight != 0) {
                            params.height =
                                params.width * resource.intrinsicHeight / resource.intrinsicWidth
                        }
                        icon.layoutParams = params
                        icon.setImageDrawable(resource)

                    }
                })
        }

    }



}
