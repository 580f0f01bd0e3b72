/*
 * Supplies a ViewPager with one full-size image view per drawable resource id, creating it on
 * demand and removing it when the pager discards the page.
 */
package ezy.ui.widget.welcome

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter

class ImagePagerAdapter(private val images: Array<Int>) : PagerAdapter() {

    override fun getCount(): Int = images.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = AppCompatImageView(container.context)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.isClickable = false
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.setImageResource(images[position])
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Reporting every page as gone makes notifyDataSetChanged rebuild all pages instead of reusing
     * them.
     */
    override fun getItemPosition(`object`: Any) = POSITION_NONE

    /**
     * instantiateItem returns the view itself as the page key, so an identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`
}
