/*
 * Supplies the footer view for an EndlessAdapter's load-more slot, one view per status. Ended,
 * loading and status 4 reuse a DefaultLoadMoreView and toggle its text and spinner. The empty
 * status instead inflates layout_empty, styled from emptyItem or from a channel default.
 * noMoreText and noMoreTextBottomMargin adjust the ended footer, and a tap on the status-4 footer
 * calls back into the adapter to load again.
 */
package me.dradalin.framework.ui.widget

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import ezy.handy.extension.dp
import ezy.ui.extension.setCompoundDrawable
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMorePresenter

import me.dradalin.framework.R
import me.dradalin.framework.data.EmptyItem
import me.dradalin.framework.databinding.LayoutEmptyBinding
import me.dradalin.framework.extenstion.getColor
import me.dradalin.framework.util.getChannelCode

/**
 * Load More 默认实现
 */
class EndlessLoadMorePresenter(
        private val adapter: EndlessAdapter,
        private val emptyItem: EmptyItem? = null,
        var noMoreText:String? = null,
        private val noMoreTextBottomMargin:Int? = null
) : LoadMorePresenter {

    /**
     * Only DefaultLoadMoreView is reused. STATUS_EMPTY returns a different view, so the next call
     * builds a new footer.
     */
    override fun convert(parent: FrameLayout, convertView: View?, status: Int): View {
        val root = if (convertView is DefaultLoadMoreView) convertView else DefaultLoadMoreView(parent.context)
        when (status) {
            EndlessAdapter.STATUS_ENDED -> {
                // A null noMoreText falls back to the built-in ended message.
                root.vText.text = if (null != noMoreText) noMoreText else  "没有更多数据了"
                if (getChannelCode()==4){
                   // When getChannelCode() returns 4, a different text colour is used;
                   // emptyItem.moreColor below is applied afterwards and takes precedence.
                   root.vText.setTextColor(getColor(R.color.textShallow))
                }
                noMoreTextBottomMargin?.also {
                    root.setPadding(0, 0, 0, it)
                    // The margin is added on top of the 60dp height so the text area keeps its
                    // size; with dp(60f) at 180px and a margin of 20, the footer is 200px tall.
                    root.layoutParams.height = root.dp(60f) + it
                }
                if (null != emptyItem) {
                    // A moreColor of 0 means no override, so the colour chosen above remains.
                    if (emptyItem.moreColor != 0) {
                        root.vText.setTextColor(getColor(emptyItem.moreColor))
                    }
                }
                root.vText.setCompoundDrawable(1, 0)
                // Clears any retry handler left from an earlier status-4 render of this reused
                // view.
                root.vText.setOnClickListener(null)
                root.vText.visibility = View.VISIBLE
                root.vLoading.visibility = View.GONE
            }
            4 -> {
                root.vText.setCompoundDrawable(1, 0)
                root.vText.text = "似乎出了点问题，点击重新加载"
                root.vText.visibility = View.VISIBLE
                root.vLoading.visibility = View.GONE
                // Only this status makes the text tappable; the tap asks the adapter to load again
                // through retryLoadMore.
                root.vText.setOnClickListener { retryLoadMore(it) }
            }
            EndlessAdapter.STATUS_EMPTY -> {

                // Inflated without a parent, so the returned view takes its layout params from the
                // caller that attaches it.
                val binding = DataBindingUtil.inflate<LayoutEmptyBinding>(LayoutInflater.from(root.context), R.layout.layout_empty, null, false)
                if (null != emptyItem) {
                    binding.textView.apply {
                        text = emptyItem.message
                        setTextSize(emptyItem.textSize)
                        // colorRes is resolved through the view's own resources, while the other
                        // branches use the imported getColor helper.
                        setTextColor(context.resources.getColor(emptyItem.colorRes))
                        setCompoundDrawable(1, emptyItem.icon)
                        typeface = Typeface.defaultFromStyle(if (emptyItem.isBold) Typeface.BOLD else Typeface.NORMAL)
                    }
                } else if (getChannelCode()==4){
                    binding.textView.apply {
                        text = "什么都没有~"
                        setTextSize(14f)
                        setTextColor(getColor(R.color.textShallow))
                        setCompoundDrawable(1, R.mipmap.clear_empty)
                    }
                }
                // The empty status returns early, so root is not used for it.
                return binding.root
            }
            else -> {
                root.vText.setCompoundDrawable(1, 0)
                // Any other status is treated as loading: the text is hidden and only the spinner
                // shows.
                root.vText.visibility = View.GONE
                root.vLoading.visibility = View.VISIBLE
            }
        }
        return root
    }

    private fun retryLoadMore(view: View) {
        adapter.startLoadMore()
    }
}
