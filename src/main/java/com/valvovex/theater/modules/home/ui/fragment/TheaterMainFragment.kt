/*
 * Hosts a two-page ViewPager whose tabs are drawn by a MagicIndicator CommonNavigator, and tells
 * other components over LiveBus whether this fragment is visible to the user. initView offsets the
 * indicator first, then setupPager builds the page adapter, the tab title views and the underline
 * indicator, binds the indicator to the pager and opens the second page. The adapter and the
 * navigator both read tabTitles, so its size fixes the page count and its order fixes which title
 * sits over which page.
 */
package com.valvovex.theater.modules.home.ui.fragment

import android.content.Context
import android.view.Gravity
import ezy.handy.extension.dp
import ezy.ui.extension.click
import ezy.ui.fragment.SimplePagerAdapter
import ezy.ui.widget.indicator.CommonTabView
import ezy.ui.widget.indicator.RndLinePagerIndicator
import com.valvovex.theater.modules.home.R
import com.valvovex.theater.modules.home.databinding.FragmentTheaterMainBinding
import com.valvovex.theater.modules.home.state.StopFlag
import me.dradalin.framework.LiveBus
import me.dradalin.framework.extenstion.getColor
import me.dradalin.framework.extenstion.text.setTopInset
import me.dradalin.framework.extenstion.toPx
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.util.TabWidthHelper
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TheaterMainFragment : BindingFragment<FragmentTheaterMainBinding>(R.layout.fragment_theater_main) {

    /**
     * Order matters: setupPager maps index 0 to FollowDramaFragment and every other index to
     * RecommendFragment, so reordering this list changes which title labels which page.
     */
    private val tabTitles = listOf("看过", "推荐")

    override fun initView() {
        // The top inset is the width from TabWidthHelper plus 10 converted to pixels, and it is
        // applied before the navigator is built.
        binding.indicator.setTopInset(TabWidthHelper.getTabWidth() + 10f.toPx())
        setupPager()
    }

    private fun setupPager() {
        binding.viewPager.adapter = SimplePagerAdapter(childFragmentManager, tabTitles) {
            // Any index other than 0 gets a RecommendFragment, so with two titles page 1 is the
            // recommendation page.
            when (it) {
                0 -> FollowDramaFragment.newInstance()
                else -> RecommendFragment.newInstance()
            }
        }

        val commonNavigator = CommonNavigator(requireContext())
        // With adjust mode off, each title keeps its own measured width and the bar scrolls
        // instead of splitting the width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object: CommonNavigatorAdapter() {
            override fun getCount() = tabTitles.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView = CommonTabView(context, tabTitles[index]).apply {
                setPadding(19f.toPx(), dp(10f), 19f.toPx(), 0)
                setSelectedBold(true)
                setNormalTextSize(16f)
                setSelectedTextSize(18f)
                setGravity(Gravity.CENTER_HORIZONTAL)
                setNormalColor(getColor(R.color.white_70))
                setSelectedColor(getColor(R.color.white))
                // Tapping a title jumps the pager to that title's index, and the indicator then
                // follows through the binding below.
                click { binding.viewPager.currentItem = index }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = RndLinePagerIndicator(context, getColor(R.color.white), getColor(R.color.white))
                // MODE_EXACTLY draws a fixed 15dp line whatever the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = indicator.dp(15f).toFloat()
                indicator.lineHeight = indicator.dp(3f).toFloat()
                indicator.roundRadius = indicator.dp(1.5f).toFloat()
                return indicator
            }
        }
        binding.indicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, so the underline and
        // title colors track swipes.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
        // Set after binding, so the indicator also moves to page 1, the recommendation page, on
        // start.
        binding.viewPager.currentItem = 1
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Posts a StopFlag carrying the new visibility on every change, true when shown and false
        // when hidden, to whoever observes this LiveBus key.
        LiveBus.getLiveData(StopFlag::class.java).postValue(StopFlag(isVisibleToUser))
    }
}
