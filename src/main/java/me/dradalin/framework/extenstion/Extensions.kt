/*
 * Helpers for an app: one closes all of the app's tasks, one loads a data page into an endless
 * adapter and picks its footer state, one finds the largest int in an array.
 */
package me.dradalin.framework.extenstion

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.ContextCompat
import com.elvishew.xlog.XLog
import ezy.ui.recycleview.adapter.endless.EndlessAdapter
import me.dradalin.framework.data.DataPage

/**
 * If the ActivityManager service cannot be got, nothing happens.
 */
fun Context.clearAppTasks() {
    ContextCompat.getSystemService(this, ActivityManager::class.java)?.appTasks?.forEach {
        it.finishAndRemoveTask()
    }
}

/**
 * The footer is chosen from the merged list, so "empty" wins over "ended": a reset with an empty
 * last page shows empty.
 */
fun EndlessAdapter.bindPage(page: DataPage<*>, reset: Boolean, notify: Boolean = true) {
    if (reset) items.clear()
    items.addAll(page.list)
    when {
        items.isEmpty() -> {
            XLog.d("=====> empty")
            showEmpty()
        }
        !page.hasMore -> {
            XLog.d("=====> ended")
            showEnded()
        }
        else -> {
            setHasMore()
            XLog.d("=====> has more")
        }
    }
    if (notify)
        notifyDataSetChanged()
}

/** Largest value of the array, Int.MIN_VALUE when it is empty */
fun IntArray.max(): Int {
    var max = Int.MIN_VALUE
    for (value in this) if (value > max) max = value
    return max
}
