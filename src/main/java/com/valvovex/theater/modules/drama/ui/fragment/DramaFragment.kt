/*
 * Builds a tabbed screen over five fixed category titles: a pager whose pages are created per
 * title, and an indicator strip above it that follows the pager. The tab titled "推荐" gets a
 * TheaterRecommendFragment and every other title gets a TheaterFragment built from that title.
 * initView sizes the indicator and then calls setupTabs, which installs the pager adapter, then
 * the navigator, and then binds the two so that swipes and tab taps stay in step.
 */
package com.valvovex.theater.modules.drama.ui.fragment

import android.content.Context
import android.view.Gravity
import com.valvovex.theater.modules.drama.R
import com.valvovex.theater.modules.drama.databinding.FragmentDramaBinding
import ezy.handy.extension.dip
import ezy.ui.extension.click
import ezy.ui.fragment.SimplePagerAdapter
import ezy.ui.widget.indicator.CommonTabView
import ezy.ui.widget.indicator.RndLinePagerIndicator
import me.dradalin.framework.extenstion.getColor
import me.dradalin.framework.extenstion.text.applyWidth
import me.dradalin.framework.extenstion.toPx
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.util.TabWidthHelper
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class DramaFragment: BindingFragment<FragmentDramaBinding>(R.layout.fragment_drama) {
    /**
     * The order of this list sets both the page order and the tab order, and its size is the tab
     * count reported to the navigator.
     */
    private val tabTitles = listOf("推荐", "都市", "古装", "重生", "逆袭")

    override fun initView() {

        val indicator = binding.indicator
        indicator.applyWidth(TabWidthHelper.getTabWidth())

        setupTabs()
    }

    private fun setupTabs() {
        // Pages are built lazily from their position, so each title is matched against "推荐" by its
        // text rather than by its index.
        binding.viewPager.adapter =
            SimplePagerAdapter(
                childFragmentManager,
                tabTitles,

                ) { position: Int ->
                // "推荐" 使用推荐页，其余按分类搜索
                if (tabTitles[position] == "推荐") {
                    return@SimplePagerAdapter TheaterRecommendFragment.newInstance(tabTitles[position])
                }
                return@SimplePagerAdapter TheaterFragment.newInstance(tabTitles[position])
            }


        val commNavigator = CommonNavigator(requireContext()).apply {
            // With adjust mode off, each tab keeps the width of its own padded title instead of
            // sharing the strip width equally.
            isAdjustMode = false
            adapter = object : CommonNavigatorAdapter(){
                override fun getCount(): Int {
                    return tabTitles.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {

                    val indicator = RndLinePagerIndicator(
                        context,
                        getColor(R.color.color_222222),
                        getColor(R.color.color_222222)
                    )
                    // In exact mode the line is always 15dp wide, whatever the width of the title
                    // above it.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineWidth = indicator.dip(15f)
                    indicator.lineHeight = indicator.dip(3f)
                    // A radius of 1.5dp is half of the 3dp line height, so both ends of the line
                    // are fully rounded.
                    indicator.roundRadius = indicator.dip(1.5f)
                    return indicator
                }

                override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                    val tabTitleView = CommonTabView(context, tabTitles[position]).apply {

                        isSelectedBold = true
                        normalTextSize = 16f
                        selectedTextSize = 18f
                        ellipsize = null
                        gravity = Gravity.CENTER_HORIZONTAL

                        normalColor = getColor(R.color.color_666666)
                        selectedColor = getColor(R.color.color_222222)
                        setPadding(toPx(14f), dip(10f).toInt(), toPx(14f), 0)
                        // A tap only moves the pager, and the indicator then follows through the
                        // binding made below.
                        click {
                            binding.viewPager.currentItem = position
                        }
                    }
                    return tabTitleView
                }

            }
        }

        binding.indicator.navigator = commNavigator
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
        binding.viewPager.apply {
            // Going to page 1 and back to 0 makes the pager report a real page change, which the
            // bound indicator follows, while setting 0 when it is already 0 would report nothing.
            currentItem = 1
            currentItem = 0
        }
    }
}
