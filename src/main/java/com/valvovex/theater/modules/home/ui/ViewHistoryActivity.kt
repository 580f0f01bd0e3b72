/*
 * Shows the user's drama history in an endless list loaded page by page from DPSdk's
 * getDramaHistory. initView sets up the adapter, its empty and no-more presenter, and
 * pull-to-refresh, then subscribes to the sticky InitResult event. Each InitResult and each
 * refresh calls loadHistory, whose callback stops the refresh spinner and passes the returned list
 * to the adapter as a DataPage.
 */
package com.valvovex.theater.modules.home.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.common.adlibrary.model.InitResult
import com.valvovex.theater.modules.home.BR
import com.valvovex.theater.modules.home.R
import com.valvovex.theater.modules.home.databinding.ActivityViewHistoryBinding
import com.valvovex.theater.modules.home.databinding.ItemFollowDramaBinding
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.ItemHolderProvider
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.dradalin.framework.LiveBus
import me.dradalin.framework.data.DataPage
import me.dradalin.framework.data.EmptyItem
import me.dradalin.framework.extenstion.bindPage
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.ui.widget.EndlessLoadMorePresenter
import me.dradalin.framework.util.navigate

class ViewHistoryActivity : BindingActivity<ActivityViewHistoryBinding>(R.layout.activity_view_history) {

    /**
     * Each row sets BR.item, opens drama/detail with the drama under the key "data" on tap, and
     * runs pending bindings right away so the row shows the new item in this bind pass.
     */
    private val dramaProvider: ItemHolderProvider<DPDrama, BindingHolder> = ItemType.of(BindingHolder::class.java,
        R.layout.item_follow_drama, DPDrama::class.java, R.layout.item_follow_drama,
        object : ItemHolderBinder<DPDrama, BindingHolder> {
            override fun bind(holder: BindingHolder, item: DPDrama) {
                (holder.binding as? ItemFollowDramaBinding)?.run {
                    setVariable(BR.item, item)
                    root.click {
                        navigate("drama/detail", bundleOf("data" to item))
                    }
                    executePendingBindings()
                }
            }
        })


    private val adapter = EndlessAdapter(dramaProvider)
    /**
     * Page sent to getDramaHistory; when it is 1, loadHistory passes firstPage = true to bindPage.
     */
    private var page = 1

    override fun initView() {
        setStatusBarDarkFont(false)
        binding.recyclerView.adapter = adapter
        adapter.setLoadMorePresenter(EndlessLoadMorePresenter(adapter, EmptyItem("没有追剧历史",
            R.mipmap.ic_lomo_empty, 12f, R.color.white_70, false, R.color.index_no_more), "- 没有更多 -"))
        adapter.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
            }
        })
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadHistory()
        }

        observeInitResult()
    }

    private fun observeInitResult() {
        // Sticky observation also delivers an InitResult posted before this call, so history still
        // loads. The 500 ms delay runs in lifecycleScope and is cancelled if the activity is
        // destroyed.
        LiveBus.getLiveData(InitResult::class.java).observeSticky(this, Observer {
            lifecycleScope.launch {
                delay(500)
                loadHistory()
            }
        })
    }

    private fun loadHistory() {
        // Captured before the async request so the callback uses the page value from request time.
        val firstPage = page == 1
        DPSdk.factory().getDramaHistory(page, object : IDPWidgetFactory.DramaCallback {
            override fun onError(code: Int, msg: String?) {
                binding.refreshLayout.finishRefresh()
            }

            override fun onSuccess(list: List<DPDrama>?, map: Map<String, Any>?) {
                binding.refreshLayout.finishRefresh()
                // A null list binds nothing. An empty list still binds with hasMore false; for
                // example, page 1 returning 0 dramas binds an empty first page.
                list?.apply page@{
                    adapter.bindPage(DataPage<DPDrama>().apply {
                        this.list = this@page
                        this.hasMore = this@page.size > 0
                    }, firstPage)
                }
            }
        })
    }
}
