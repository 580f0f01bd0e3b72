/*
 * Shows drama search results as two featured dramas bound straight into the layout, plus a
 * recommend list and a top list. All of them come from one page of the drama SDK search, keyed by
 * the fragment's title argument. initView attaches the adapters and click handlers, then starts
 * the first load; pull-to-refresh resets page to 1 and reloads both the dramas and the follow
 * state. Each successful search also reloads the follow state, which sets the selected state of
 * the follow buttons for drama1 and drama2. The banner ad lives in bannerAd and receives the
 * fragment's resume, pause and destroy calls.
 */
package com.valvovex.theater.modules.drama.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.common.adlibrary.banner.BannerAdLoader
import com.valvovex.theater.modules.common.api.FollowApi
import com.valvovex.theater.modules.common.model.FollowDrama
import com.valvovex.theater.modules.common.ui.dialog.CancelFollowDialog
import com.valvovex.theater.modules.drama.BindingIds
import com.valvovex.theater.modules.drama.R
import com.valvovex.theater.modules.drama.databinding.FragmentRecommendTheaterBinding
import com.valvovex.theater.modules.drama.databinding.ItemTheaterDramaBinding
import ezy.handy.delegate.ArgumentDelegate
import ezy.handy.extension.toast
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.ItemHolderProvider
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.enqueueWithFragment
import me.dradalin.framework.extenstion.replaceItems
import me.dradalin.framework.network.ApiHolder
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.util.navigate

class TheaterRecommendFragment : BindingFragment<FragmentRecommendTheaterBinding>(R.layout.fragment_recommend_theater) {
    private var isRefresh = false
    private var bannerAd: GMBannerAd? = null
    /**
     * Page number passed to searchDrama; in this class only the refresh listener assigns it,
     * always to 1.
     */
    private var page: Int = 1
    /**
     * Read from the "title" argument written by newInstance and used as the search keyword, with
     * an empty string when the argument is absent.
     */
    private val title by ArgumentDelegate("", "title")
    /**
     * Holds the followed dramas from the latest follow-list response; each response clears and
     * refills it before the featured dramas are matched.
     */
    private val followedDramas = mutableListOf<FollowDrama>()

    /**
     * Both providers use the same item layout and differ only in their binder, since DramaBinder
     * sets a rank and TopDramaBinder does not.
     */
    private val recommendProvider: ItemHolderProvider<DPDrama, BindingHolder> = ItemType.of(BindingHolder::class.java, R.layout.item_theater_drama, DPDrama::class.java, R.layout.item_theater_drama, DramaBinder())
    private val topProvider: ItemHolderProvider<DPDrama, BindingHolder> = ItemType.of(BindingHolder::class.java, R.layout.item_theater_drama, DPDrama::class.java, R.layout.item_theater_drama, TopDramaBinder())

    private val recommendAdapter = SingleTypeAdapter(recommendProvider)
    private val topAdapter = SingleTypeAdapter(topProvider)

    companion object {
        // Stores the title under the "title" key that the title delegate reads.
        fun newInstance(title: String): TheaterRecommendFragment {
            val fragment = TheaterRecommendFragment()
            fragment.arguments = Bundle().apply {
                putString("title", title)
            }
            return fragment
        }
    }

    override fun initView() {
        binding.recyclerView1.adapter = recommendAdapter

        binding.recyclerView2.adapter = topAdapter

        setupClickListeners()

        loadDramas()

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadDramas()
            loadFollowState()
            // Each refresh destroys the previous banner and replaces bannerAd, so the lifecycle
            // calls below reach the most recent banner.
            bannerAd?.destroy()
            bannerAd = BannerAdLoader.loadBannerAd(requireActivity(), "YOUR_BANNER_AD_UNIT_ID", binding.ivAd)
        }
    }

    private fun setupClickListeners() {
        binding.look.click {
            navigate("drama/detail", bundleOf("data" to binding.drama1))
        }
        binding.look2.click {
            navigate("drama/detail", bundleOf("data" to binding.drama2))
        }

        binding.ivRdOne.click {
            navigate("drama/detail", bundleOf("data" to binding.drama1))
        }

        binding.ivRdTwo.click {
            navigate("drama/detail", bundleOf("data" to binding.drama2))
        }

        // Posting to ivAd's message queue makes the first banner load run after initView returns
        // rather than during it.
        binding.ivAd.post {
            loadBannerAd()
        }

        // The clicked button is passed along because its selected state serves as the followed
        // flag that toggleFollow reads and changes.
        binding.follow.click { toggleFollow(it, binding.drama1) }
        binding.follow2.click { toggleFollow(it, binding.drama2) }
    }

    private fun loadBannerAd() {
        bannerAd = BannerAdLoader.loadBannerAd(requireActivity(), "YOUR_BANNER_AD_UNIT_ID", binding.ivAd)
    }

    /**
     * When the user is logged out, it only navigates to login. Otherwise a selected button opens
     * the cancel dialog, which deselects the button only through its callback, and an unselected
     * button sends a follow request. A null drama does nothing in either branch.
     */
    private fun toggleFollow(view: View, drama: DPDrama?) {
        if (!UserData.isLoggedIn()) {
            navigate("login/account")
            return
        }
        if (view.isSelected) {
            drama?.let {
                CancelFollowDialog(requireContext(), it.id.toInt()) {
                    view.isSelected = false
                }.show()
            }
        } else {
            followDrama(view, drama)
        }
    }

    /**
     * The button is selected and the response message toasted only inside the callback given to
     * enqueueWithFragment.
     */
    private fun followDrama(view: View, drama: DPDrama?) {
        drama?.let {
            ApiHolder.api<FollowApi>().collectDrama(dramaId = it.id.toInt(), index = it.index).enqueueWithFragment(
                this
            ) { data ->
                view.isSelected = true
                toast(data.message)
            }
        }
    }

    /**
     * Requests page 1 of the followed list; a featured drama counts as followed only when its id
     * equals some dramaId in that response.
     */
    private fun loadFollowState() {
        ApiHolder.api<FollowApi>().followDrama(1).enqueueWithFragment(this) { data ->
            followedDramas.clear()
            followedDramas.addAll(data.list)
            binding.drama1?.let { drama ->
                val follow = followedDramas.firstOrNull { drama.id == it.dramaId }
                binding.follow.isSelected = follow != null
            }
            binding.drama2?.let { drama ->
                val follow = followedDramas.firstOrNull { drama.id == it.dramaId }
                binding.follow2.isSelected = follow != null
            }
        }
    }

    /**
     * A successful page of 20 is sliced as follows: index 0 goes to drama1, indices 0 to 5 fill
     * the recommend list (so drama1 also appears there at rank 1), index 6 goes to drama2, indices
     * 7 to 13 fill the top list, and indices 14 to 19 are not shown.
     */
    private fun loadDramas() {
        isRefresh = page == 1
        DPSdk.factory().searchDrama(title, true, page, 20, object : IDPWidgetFactory.DramaCallback {
            // On an error only the refresh indicator stops; the bound dramas and both lists keep
            // their previous contents.
            override fun onError(code: Int, msg: String?) {
                binding.refreshLayout.finishRefresh()
            }

            override fun onSuccess(list: MutableList<DPDrama>?, map: MutableMap<String, Any>?) {
                binding.refreshLayout.finishRefresh()
                // This request starts before drama1 and drama2 are reassigned below, and its
                // callback reads whatever they hold when the response arrives.
                loadFollowState()
                list?.let { dramas ->
                    // An empty result keeps the current first featured drama.
                    dramas.firstOrNull()?.let { binding.drama1 = it }
                    // At least 7 dramas are needed here: with 6 results drama1 still changes, but
                    // drama2 and the recommend list stay as they were.
                    if (dramas.size > 6) {
                        binding.drama2 = dramas[6]
                        recommendAdapter.replaceItems(dramas.subList(0, 6))
                    }
                    // With 14 or more dramas, the top list gets indices 7 to 13, which is seven
                    // dramas. Shorter results leave the previous top list unchanged.
                    if (dramas.size >= 14) {
                        topAdapter.replaceItems(dramas.subList(7, 14))
                    }
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        bannerAd?.onResume()
    }

    override fun onPause() {
        super.onPause()
        bannerAd?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerAd?.destroy()
    }

    /**
     * Rank is adapterPosition + 1, so the first of the six recommend items shows 1 and the last
     * shows 6.
     */
    class DramaBinder : ItemHolderBinder<DPDrama, BindingHolder> {
        override fun bind(holder: BindingHolder, item: DPDrama) {
            holder.run {
                (binding as? ItemTheaterDramaBinding)?.run {
                    setVariable(BindingIds.drama, item)
                    setVariable(BindingIds.rank, adapterPosition + 1)
                    root.click {
                        navigate("drama/detail", bundleOf("data" to item))
                    }
                    // Applies the variables immediately, so a recycled holder does not show the
                    // previous item until the next frame.
                    executePendingBindings()
                }
            }
        }
    }

    /**
     * Binds the same drama variable and detail click as DramaBinder, but without a rank.
     */
    class TopDramaBinder : ItemHolderBinder<DPDrama, BindingHolder> {
        override fun bind(holder: BindingHolder, item: DPDrama) {
            holder.run {
                (binding as? ItemTheaterDramaBinding)?.run {
                    setVariable(BindingIds.drama, item)
                    root.click {
                        navigate("drama/detail", bundleOf("data" to item))
                    }
                    executePendingBindings()
                }
            }
        }
    }
}
