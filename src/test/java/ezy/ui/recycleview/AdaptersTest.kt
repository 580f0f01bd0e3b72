/*
 * Shows SingleTypeAdapter and EndlessAdapter in a RecyclerView laid out at 480 by 2000 and reads
 * back the rows' text. provider maps String items to the platform's simple list item layout and
 * sets their text, while the binding test binds CashChannelItem through data binding instead. The
 * endless test moves the adapter through its has-more, ended and empty states. After each change
 * it calls notifyDataSetChanged and idles so the list rebinds, while counting load-more requests
 * and recording every footer status the presenter is asked for.
 */
package ezy.ui.recycleview

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import ezy.ui.recycleview.adapter.endless.LoadMoreListener
import ezy.ui.recycleview.adapter.endless.LoadMorePresenter
import ezy.ui.recycleview.itemtype.ItemHolder
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import android.view.ViewGroup
import me.dradalin.framework.BR
import me.dradalin.framework.R
import me.dradalin.framework.data.CashChannelItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * ItemType.of takes the holder class, a layout, the item class, a layout again and a binder.
     * Both layouts here are the platform's simple_list_item_1, whose root is a TextView, which is
     * what the binder casts itemView to.
     */
    private val provider = ItemType.of(ItemHolder::class.java, android.R.layout.simple_list_item_1, String::class.java,
        android.R.layout.simple_list_item_1, object : ItemHolderBinder<String, ItemHolder> {
            override fun bind(holder: ItemHolder, item: String) {
                (holder.itemView as TextView).text = item
            }
        })

    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        // The list becomes the content view at a 2000 px height, and idling lets the layout pass
        // bind the rows before they are read.
        activity.setContentView(list, FrameLayout.LayoutParams(480, 2000))
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /** Each row's text; the footer row is a frame around the presenter's view. */
    private fun RecyclerView.texts() = (0 until childCount).map {
        val row = getChildAt(it)
        ((if (row is FrameLayout) row.getChildAt(0) else row) as TextView).text.toString()
    }

    @Test
    fun singleTypeAdapterBindsEachItemIntoItsLayoutsBinding() {
        val channels = ItemType.of(BindingHolder::class.java, R.layout.item_cash_channel, CashChannelItem::class.java,
            R.layout.item_cash_channel, object : ItemHolderBinder<CashChannelItem, BindingHolder> {
                override fun bind(holder: BindingHolder, item: CashChannelItem) {
                    holder.binding.setVariable(BR.item, item)
                    holder.binding.executePendingBindings()
                }
            })
        val adapter = SingleTypeAdapter(channels)
        // The first item passes true and the second false, and the layout's binding turns them
        // into the two names asserted below.
        adapter.items.addAll(listOf(CashChannelItem("1", true), CashChannelItem("2", false)))
        val list = show(adapter)
        val names = (0 until list.childCount).map {
            // The item layout's root is a ViewGroup, and the first TextView among its direct
            // children holds the name.
            val row = list.getChildAt(it) as ViewGroup
            (0 until row.childCount).map(row::getChildAt).filterIsInstance<TextView>().first().text.toString()
        }
        assertEquals(listOf("微信", "支付宝"), names)
    }

    @Test
    fun endlessAdapterAsksForPagesOnlyWhileMoreRemain() {
        val adapter = EndlessAdapter(provider)
        var requests = 0
        val footers = mutableListOf<Int>()
        adapter.setLoadMorePresenter(object : LoadMorePresenter {
            // Each call records its status and reuses the given view when it is a TextView, so
            // footers ends up holding every status that was requested.
            override fun convert(parent: FrameLayout, convertView: View?, status: Int): View {
                footers += status
                return (convertView as? TextView ?: TextView(parent.context)).apply { text = "footer $status" }
            }
        })
        adapter.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() { requests++ }
        })
        val list = show(adapter)
        // No page yet: no footer, no request.
        assertEquals(0, adapter.itemCount)
        assertEquals(0, requests)

        // A page with more to come: the footer shows and asks once for the next page.
        adapter.items.addAll(listOf("a", "b"))
        adapter.setHasMore()
        adapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        // Two items plus the footer make 3, and showing the has-more footer has already asked
        // once.
        assertEquals(3, adapter.itemCount)
        assertEquals(1, requests)
        adapter.startLoadMore()
        // A further startLoadMore does not raise the count.
        assertEquals(1, requests)

        // The last page: the footer says so and no more pages are asked for.
        adapter.items.add("c")
        adapter.showEnded()
        adapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        adapter.startLoadMore()
        // After showEnded, startLoadMore asks for nothing, and the list shows the three items and
        // a footer in status 2.
        assertEquals(1, requests)
        assertEquals(listOf("a", "b", "c", "footer 2"), list.texts())

        // Nothing at all: the empty footer alone.
        adapter.items.clear()
        adapter.showEmpty()
        adapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        // Status 3 is the empty footer. distinct keeps first occurrences in order, so the
        // presenter was asked for 1, then 2, then 3, each at least once.
        assertEquals(listOf("footer 3"), list.texts())
        assertEquals(listOf(1, 2, 3), footers.distinct())
    }
}
