/*
 * Bottom dialog that holds the share list's binding and adapter. ShareDialogScrollListener reads
 * both to mark the selected item.
 */
package me.dradalin.framework.ui.dialog

import android.app.Activity
import ezy.ui.dialog.BottomDialog
import ezy.ui.recycleview.adapter.MultiTypeAdapter
import me.dradalin.framework.databinding.DialogCommonShareBinding

class ShareDialog protected constructor() : BottomDialog(null) {
    var activity: Activity? = null
        private set

    internal lateinit var binding: DialogCommonShareBinding
    internal lateinit var adapter: MultiTypeAdapter
}
