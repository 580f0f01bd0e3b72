package ezy.ui.recycleview.adapter.endless

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ezy.ui.recycleview.adapter.ItemAdapter
import ezy.ui.recycleview.itemtype.ItemHolder
import ezy.ui.recycleview.itemtype.ItemHolderProvider

interface LoadMoreListener {
    fun onLoadMore()
}

/**
 * Makes the footer row's view for a status (EndlessAdapter.STATUS_*), reusing convertView where it
 * can.
 */
interface LoadMorePresenter {
    fun convert(parent: FrameLayout, convertView: View?, status: Int): View
}

/**
 * A paged list: the items, then a footer row once a page has come (more to come, ended, or empty).
 * When the footer shows while more remain, the listener is asked for the next page, once, until the
 * next page's status arrives.
 */
class EndlessAdapter(private val provider: ItemHolderProvider<*, *>) : ItemAdapter<Any?, ItemHolder>() {
    private var presenter: LoadMorePresenter? = null
    private var listener: LoadMoreListener? = null
    var status = STATUS_NONE
        private set
    private var loading = false

    fun setLoadMorePresenter(presenter: LoadMorePresenter) {
        this.presenter = presenter
    }

    fun setLoadMoreListener(listener: LoadMoreListener) {
        this.listener = listener
    }

    fun setHasMore() = setStatus(STATUS_MORE)

    fun showEnded() = setStatus(STATUS_ENDED)

    fun showEmpty() = setStatus(STATUS_EMPTY)

    private fun setStatus(value: Int) {
        status = value
        loading = false
    }

    /** Asks for the next page, if more remain and none is on its way. */
    fun startLoadMore() {
        if (loading || status != STATUS_MORE) return
        loading = true
        listener?.onLoadMore()
    }

    private fun hasFooter() = status != STATUS_NONE && presenter != null

    override fun getItemCount() = items.size + if (hasFooter()) 1 else 0

    override fun getItemViewType(position: Int) = if (position == items.size) FOOTER_TYPE else provider.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        if (viewType != FOOTER_TYPE) return provider.create(parent)
        val frame = FrameLayout(parent.context)
        frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ItemHolder(frame)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        if (position < items.size) {
            provider.bind(holder, items[position])
            return
        }
        val frame = holder.itemView as FrameLayout
        val old = if (frame.childCount > 0) frame.getChildAt(0) else null
        val view = presenter!!.convert(frame, old, status)
        if (view !== old) {
            frame.removeAllViews()
            frame.addView(view)
        }
        if (status == STATUS_MORE) startLoadMore()
    }

    companion object {
        const val STATUS_NONE = 0
        const val STATUS_MORE = 1
        const val STATUS_ENDED = 2
        const val STATUS_EMPTY = 3
        private const val FOOTER_TYPE = Int.MIN_VALUE
    }
}
