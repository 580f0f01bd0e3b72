/*
 * Shows the user's followed dramas in a refreshable, paged list. Each load asks FollowApi for a
 * page of follow records, passes their drama ids to DPSdk to fetch full DPDrama objects, and only
 * then binds them to the EndlessAdapter along with the follow page's hasMore and next values. The
 * page field is shared between the refresh listener and the load callback. Refresh resets it to 1,
 * and a successful SDK fetch moves it to the next page. DramaBinder fills each row and opens the
 * drama detail route on tap.
 */
package com.valvovex.theater.modules.home.ui

import androidx.core.os.bundleOf
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.valvovex.theater.modules.common.api.FollowApi
import com.valvovex.theater.modules.home.BR
import com.valvovex.theater.modules.home.R
import com.valvovex.theater.modules.home.databinding.ActivityViewHistoryBinding
import com.valvovex.theater.modules.home.databinding.ItemFollowDramaBinding
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.itemtype.ItemHolder
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import me.dradalin.framework.data.DataPage
import me.dradalin.framework.data.EmptyItem
import me.dradalin.framework.extenstion.bindPage
import me.dradalin.framework.extenstion.enqueueWithActivity
import me.dradalin.framework.network.ApiHolder
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.ui.widget.EndlessLoadMorePresenter
import me.dradalin.framework.util.navigate

class FollowActivity : BindingActivity<ActivityViewHistoryBinding>(R.layout.activity_view_history) {
    private val provider = ItemType.of(BindingHolder::class.java, R.layout.item_follow_drama, DPDrama::class.java, R.layout.item_follow_drama, DramaBinder())
    private val adapter = EndlessAdapter(provider)
    /**
     * Next page to request from FollowApi; 1 means the list is being rebuilt from the top.
     */
    private var page = 1
    override fun initView() {
        binding.titleText.text="追剧"
        setStatusBarDarkFont(false)
        binding.recyclerView.adapter = adapter
        adapter.setLoadMorePresenter(EndlessLoadMorePresenter(adapter, EmptyItem("没有追剧历史", R.mipmap.ic_lomo_empty,
            12f, R.color.white_70, false, R.color.index_no_more), "- 没有更多 -"))
        adapter.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
            }
        })
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadPage()
        }
        loadPage()
    }

    private fun loadPage() {
        // Captured before the request because page is overwritten in the callback. After a pull to
        // refresh, page is 1, so firstPage is true and bindPage is told this is the first page.
        val firstPage = page == 1
        ApiHolder.create(null, FollowApi::class.java).followDrama(page)
            .enqueueWithActivity(this) { followPage ->
                binding.refreshLayout.finishRefresh()
                val dpPage = DataPage<DPDrama>()

                // Only the ids go to the SDK, so the drama details shown in the list come from
                // DPSdk, not from the follow response.
                val dpIds = followPage.list.map {
                    it.dramaId
                }
                DPSdk.factory().requestDrama(dpIds, object : IDPWidgetFactory.DramaCallback {
                    override fun onError(code: Int, msg: String?) {
                        binding.refreshLayout.finishRefresh()
                    }

                    override fun onSuccess(dramas: MutableList<DPDrama>?, info: MutableMap<String, Any>?) {
                        binding.refreshLayout.finishRefresh()
                        // If the SDK returns null, dpPage keeps its default list while the paging
                        // fields are still copied.
                        dramas?.let {
                            dpPage.list = it
                        }
                        // Paging state comes from the follow API response, so the SDK result never
                        // decides whether more pages exist.
                        dpPage.hasMore = followPage.hasMore
                        dpPage.next = followPage.next
                        adapter.bindPage(dpPage, firstPage)
                        // The page advances only here, so onError leaves it unchanged.
                        page = followPage.next
                    }
                })


            }
    }

    private class DramaBinder : ItemHolderBinder<DPDrama, BindingHolder> {
        override fun bind(holder: BindingHolder, item: DPDrama) = holder.bindDrama(item)

        /**
         * Skips binding when the holder's binding is not an ItemFollowDramaBinding.
         * executePendingBindings applies the item at once, so a recycled row does not keep showing
         * the previous drama.
         */
        fun BindingHolder.bindDrama(drama: DPDrama) {
            (binding as? ItemFollowDramaBinding)?.run {
                setVariable(BR.item, drama)
                root.click {
                    navigate("drama/detail", bundleOf("data" to drama))
                }
                executePendingBindings()
            }
        }
    }
}
