/*
 * Fragment version of the drama history list. Rows come from DPSdk.getDramaHistory and are shown
 * in an EndlessAdapter with an empty and no-more presenter. Loading starts when a sticky
 * InitResult arrives on LiveBus and runs again on each pull-to-refresh. The page field links the
 * refresh listener to loadHistory: refresh resets it to 1, and loadHistory reads it to decide
 * whether the result is a first page. Both request outcomes stop the refresh spinner, so a failed
 * request does not leave it spinning.
 */
package com.valvovex.theater.modules.home.ui.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.common.adlibrary.model.InitResult
import com.valvovex.theater.modules.home.BR
import com.valvovex.theater.modules.home.R
import com.valvovex.theater.modules.home.databinding.FragmentFollowDramaBinding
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
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.ui.widget.EndlessLoadMorePresenter
import me.dradalin.framework.util.navigate

class FollowDramaFragment : BindingFragment<FragmentFollowDramaBinding>(R.layout.fragment_follow_drama) {

    companion object {
        /**
         * Takes no arguments; each call returns a fresh fragment, and all state is set up in
         * initView.
         */
        fun newInstance(): FollowDramaFragment {
            return FollowDramaFragment()
        }
    }

    private val dramaProvider: ItemHolderProvider<DPDrama, BindingHolder> = ItemType.of(BindingHolder::class.java,
        R.layout.item_follow_drama, DPDrama::class.java, R.layout.item_follow_drama,
        object : ItemHolderBinder<DPDrama, BindingHolder> {
            // Binding goes through a safe cast, so a holder whose binding is not
            // ItemFollowDramaBinding is left untouched. Tapping the row navigates to drama/detail
            // with the DPDrama in the bundle under "data".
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
     * Starts at 1, and only the refresh listener writes it, setting it back to 1.
     */
    private var page = 1

    override fun initView() {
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

        observeLiveBus()
    }

    private fun observeLiveBus() {
        // observeSticky delivers an earlier InitResult on subscription as well, so a fragment
        // created after that event still loads. Observing with this fragment as owner ties
        // delivery to its lifecycle.
        LiveBus.getLiveData(InitResult::class.java).observeSticky(this, Observer {
            lifecycleScope.launch {
                delay(500)
                loadHistory()
            }
        })
    }

    private fun loadHistory() {
        // Read before the request starts so the callback uses the page that was requested.
        val firstPage = page == 1
        DPSdk.factory().getDramaHistory(page, object : IDPWidgetFactory.DramaCallback {
            override fun onError(code: Int, msg: String?) {
                // On failure only the spinner stops; rows already bound stay in place.
                binding.refreshLayout.finishRefresh()
            }

            override fun onSuccess(list: List<DPDrama>?, map: Map<String, Any>?) {
                binding.refreshLayout.finishRefresh()
                list?.apply page@{
                    adapter.bindPage(DataPage<DPDrama>().apply {
                        this.list = this@page
                        // hasMore is true for any non-empty page. For example, 10 dramas gives
                        // true and 0 gives false.
                        this.hasMore = this@page.size > 0
                    }, firstPage)
                }
            }
        })
    }
}
