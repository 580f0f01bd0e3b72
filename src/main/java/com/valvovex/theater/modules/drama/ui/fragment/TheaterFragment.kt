/*
 * Shows a paged, endless list of short dramas found by searching the SDK with this fragment's
 * title argument. The page counter is shared by the first load, load-more and pull-to-refresh, all
 * of which go through loadDramas. Each response either replaces the list when it was for page 1 or
 * appends to it, and then moves the counter forward. Each item binds a DPDrama into its layout and
 * opens the detail route with that drama when tapped.
 */
package com.valvovex.theater.modules.drama.ui.fragment

import androidx.core.os.bundleOf
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.valvovex.theater.modules.drama.BR
import com.valvovex.theater.modules.drama.R
import com.valvovex.theater.modules.drama.databinding.FragmentTheaterBinding
import com.valvovex.theater.modules.drama.databinding.ItemTheaterDramaBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import ezy.handy.delegate.ArgumentDelegate
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.itemtype.ItemHolder
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.ItemHolderProvider
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import me.dradalin.framework.data.DataPage
import me.dradalin.framework.data.EmptyItem
import me.dradalin.framework.extenstion.bindPage
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.ui.widget.EndlessLoadMorePresenter
import me.dradalin.framework.util.navigate

/**
 * 按分类搜索的短剧列表
 */
class TheaterFragment : BindingFragment<FragmentTheaterBinding>(R.layout.fragment_theater) {

    /**
     * Read from the arguments set by newInstance, and empty when the fragment is created without
     * them.
     */
    private val title: String by ArgumentDelegate("", "title")
    /**
     * This is the next page to request, starting at 1, and it only moves forward after a
     * successful response.
     */
    private var page = 1

    private val itemProvider: ItemHolderProvider<DPDrama, BindingHolder> =
        ItemType.of(
            BindingHolder::class.java,
            R.layout.item_theater_drama,
            DPDrama::class.java,
            R.layout.item_theater_drama,
            DramaItemBinder()
        )

    private val adapter = EndlessAdapter(itemProvider)

    companion object Factory {
        fun newInstance(title: String): TheaterFragment {
            return TheaterFragment().apply {
                arguments = bundleOf("title" to title)
            }
        }
    }

    override fun initView() {


        binding.recyclerView.adapter = adapter

        adapter.setLoadMorePresenter(
            EndlessLoadMorePresenter(
                adapter,
                EmptyItem("没有追剧历史", R.mipmap.ic_lomo_empty, 12f, R.color.white_70, false, R.color.index_no_more),
                "- 没有更多 -"
            )
        )
        adapter.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                loadDramas()
            }
        })

        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }

        loadDramas()
    }

    /**
     * The layout parameter is not used, because the response callback ends the refresh itself.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadDramas()
    }

    private fun loadDramas() {
        // This is captured before the request, so the callback knows whether to replace or append
        // and which page comes next, even when a refresh starts while it is in flight.
        val requestedPage = page
        // This asks for 20 dramas per page.
        DPSdk.factory().searchDrama(title, true, page, 20, object : IDPWidgetFactory.DramaCallback {
            // The page counter is left unchanged, so the next load-more or refresh asks for the
            // same page again.
            override fun onError(code: Int, msg: String?) {
                binding.refreshLayout.finishRefresh()
            }

            override fun onSuccess(dramas: MutableList<DPDrama>?, extra: MutableMap<String, Any>?) {
                binding.refreshLayout.finishRefresh()
                if (dramas != null) {
                    val dataPage = DataPage<DPDrama>().apply {
                        list = dramas
                        // Only an empty page ends paging, so a short page, for example 7 of 20,
                        // still reports more and leads to one more request that comes back empty.
                        hasMore = dramas.size > 0
                    }
                    adapter.bindPage(dataPage, requestedPage == 1)
                    // For example, a response to page 2 sets the next page to 3.
                    page = requestedPage + 1
                }
            }
        })
    }

    class DramaItemBinder : ItemHolderBinder<DPDrama, BindingHolder> {

        override fun bind(holder: BindingHolder, data: DPDrama) {
            val binding = holder.binding

            // Holders backed by any other binding type are left unbound.
            if (binding is ItemTheaterDramaBinding) {
                binding.setVariable(BR.drama, data)

                // The listener is set again on every bind, so a recycled row always opens the
                // drama it now shows.
                binding.root.click {
                    val arg = bundleOf("data" to data)
                    navigate("drama/detail", arg)
                }
                // This applies the new variable at once rather than on the next frame, so a
                // recycled row does not briefly show its old drama.
                binding.executePendingBindings()
            }

        }

    }

}
