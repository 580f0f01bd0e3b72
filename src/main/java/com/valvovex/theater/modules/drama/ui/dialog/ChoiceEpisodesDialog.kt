/*
 * Shows a bottom sheet for picking an episode of a drama, with a row of range tabs of 30 episodes
 * each above a grid of episode numbers. setupLists builds both lists once at construction. Tapping
 * a tab highlights it and scrolls the grid to that group, while scrolling the grid highlights the
 * matching tab without scrolling again. Tapping an allowed episode marks it, reports its 1-based
 * number through onEpisodeSelected and closes the dialog.
 */
package com.valvovex.theater.modules.drama.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.dp.DPDrama
import com.elvishew.xlog.XLog
import com.valvovex.theater.modules.drama.BindingIds
import com.valvovex.theater.modules.drama.R
import com.valvovex.theater.modules.drama.databinding.DialogChoiceEpisodesBinding
import com.valvovex.theater.modules.drama.databinding.ItemEpRangeBinding
import com.valvovex.theater.modules.drama.databinding.ItemEpisodesBinding
import com.valvovex.theater.modules.drama.episodes.EpisodesRange
import ezy.ui.dialog.BottomDialog
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import me.dradalin.framework.extenstion.replaceItems
import me.dradalin.framework.lifecycle.ViewLifecycle
import kotlin.math.ceil

/**
 * currentEpisode is compared with 0-based grid positions, not with 1-based episode numbers.
 */
class ChoiceEpisodesDialog(
    context: Context,
    private val drama: DPDrama,
    private val episodeCount: Int,
    private var currentEpisode: Int,
    private val onEpisodeSelected: (Int) -> Unit,
) :
    BottomDialog(context) {

    private val binding: DialogChoiceEpisodesBinding =
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_choice_episodes,
            null,
            false
        )

    private val rangeItemProvider = ItemType.of(
        BindingHolder::class.java,
        R.layout.item_ep_range,
        EpisodesRange::class.java,
        R.layout.item_ep_range,
        object : ItemHolderBinder<EpisodesRange, BindingHolder> {
            // The click reads adapterPosition at tap time, so selectRange gets the tab's current
            // index with scrolling enabled.
            override fun bind(holder: BindingHolder, item: EpisodesRange) {
                (holder.binding as? ItemEpRangeBinding)?.run {
                    setVariable(BindingIds.ep, item)
                    root.click {
                        selectRange(holder.adapterPosition, false)
                    }
                    executePendingBindings()
                }
            }
        })

    private val episodeItemProvider = ItemType.of(
        BindingHolder::class.java,
        R.layout.item_episodes,
        EpisodesRange::class.java,
        R.layout.item_episodes,
        object : ItemHolderBinder<EpisodesRange, BindingHolder> {
            override fun bind(holder: BindingHolder, item: EpisodesRange) {
                (holder.binding as? ItemEpisodesBinding)?.run {
                    setVariable(BindingIds.ep, item)
                    currentPosition = holder.adapterPosition
                    status = currentEpisode
                    // Taps open an episode only when its 0-based position is at most
                    // currentEpisode; with currentEpisode 5, positions 0 to 5 (episodes 1 to 6)
                    // respond.
                    root.click {
                        // 如果当前集数小于选择的集数 则不跳转
                        if (currentEpisode < holder.adapterPosition) return@click
                        chooseEpisode(holder.adapterPosition)
                    }
                    executePendingBindings()
                }
            }
        })

    private val rangeAdapter = SingleTypeAdapter(rangeItemProvider)
    private val episodeAdapter = SingleTypeAdapter(episodeItemProvider)

    private val rangeItems = mutableListOf<EpisodesRange>()
    private val episodeItems = mutableListOf<EpisodesRange>()
    private val lifecycle by lazy { ViewLifecycle(binding.root) }
    private var selectedRange = 0

    /**
     * This block must stay below the property declarations, since setupLists uses the adapters and
     * lists that they initialize.
     */
    init {
        setView(binding.root)
        bindCloseButton()
        setupLists()
    }

    private fun setupLists() {
        binding.setDrama(drama)
        binding.setsHRv.adapter = rangeAdapter
        binding.rv.adapter = episodeAdapter

        // With 75 episodes this gives ceil(2.5) = 3 groups named 1-30, 31-60 and 61-75;
        // coerceAtLeast keeps at least one group.
        val rangeCount = ceil(episodeCount / 30.0).toInt().coerceAtLeast(1)
        for (i in 0 until rangeCount) {
            val name = "${i * 30 + 1}-${((i + 1) * 30).coerceAtMost(episodeCount)}"
            // Only the first tab and episode 1 start marked as chosen.
            rangeItems += EpisodesRange(name, i == 0)

            for (e in 1..30) {
                val ep = (i * 30 + e).coerceAtMost(episodeCount)
                episodeItems += EpisodesRange(ep.toString(), i == 0 && e == 1)
                // Stopping at episodeCount gives one cell per episode when the count is positive,
                // so grid position p is episode p + 1.
                if (ep == episodeCount) break
            }
        }

        rangeAdapter.replaceItems(rangeItems)
        episodeAdapter.replaceItems(episodeItems)

        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val lastPosition = layoutManager.findLastVisibleItemPosition()
                val position = layoutManager.findFirstVisibleItemPosition()
                // The result is a 1-based group number. For example, lastPosition 75 gives 75/30 +
                // 1 = 3, which is tab index 2 ("61-90").
                val selected = when {
                    // 首个可见项在前30集内 选中第一组
                    position < 30 -> 1
                    // 说明当前需要选中最后几集
                    lastPosition == episodeCount - 1 -> rangeItems.size
                    // 其他情况锁定last
                    else -> lastPosition / 30 + 1
                }
                // Passing true only re-highlights the tab, so no extra smooth scroll is started
                // from inside this scroll callback.
                selectRange(selected - 1, true)
                XLog.v("ChoiceEpisodesDialog $selected  lastPosition$lastPosition  position$position")
            }
        })
    }

    private fun chooseEpisode(index: Int) {
        // Only the tapped cell is marked; index 4 then reports episode 5 before the dialog closes.
        episodeAdapter.items.forEachIndexed { i, item -> item.isChoice = i == index }
        episodeAdapter.notifyDataSetChanged()
        onEpisodeSelected(index + 1)
        dismiss()
    }

    private fun bindCloseButton() {
        binding.ivClose.click {
            dismiss()
        }
    }

    /**
     * num is the 0-based tab index.
     */
    private fun selectRange(num: Int, ignore: Boolean) {
        selectedRange = num
        rangeAdapter.items.forEachIndexed { i, item -> item.isChoice = i == num }
        rangeAdapter.notifyDataSetChanged()
        if (!ignore) {
            // 滚动到所选分组附近
            val newNum = if (num != 0) {
                num + 1
            } else {
                num
            }

            // Any tab but the first targets five cells before its group's end: tab 1 gives 2 * 30
            // - 5 = 55 (episode 56), tab 2 gives 85; tab 0 gives -5, raised to 1.
            binding.rv.smoothScrollToPosition((newNum * 30 - 5).coerceAtLeast(1))

        }
    }

    /**
     * num is a 0-based grid position. Unlike a tap, this path skips the currentEpisode check, and
     * chooseEpisode dismisses the dialog before the scroll is requested.
     */
    fun selectEpisode(num: Int) {
        chooseEpisode(num)
        binding.rv.smoothScrollToPosition(num)
    }
}
