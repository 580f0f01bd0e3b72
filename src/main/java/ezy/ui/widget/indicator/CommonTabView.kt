package ezy.ui.widget.indicator

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** A MagicIndicator tab title: its own size, colour and weight while selected and while not. */
class CommonTabView(context: Context, title: String) : AppCompatTextView(context), IPagerTitleView {
    var isSelectedBold = false
    /** In sp. */
    var normalTextSize = 14f
    /** In sp. */
    var selectedTextSize = 14f
    var normalColor = 0xff666666.toInt()
    var selectedColor = 0xff222222.toInt()

    init {
        text = title
        gravity = Gravity.CENTER
        maxLines = 1
    }

    override fun onSelected(index: Int, totalCount: Int) = show(selectedColor, selectedTextSize, isSelectedBold)

    override fun onDeselected(index: Int, totalCount: Int) = show(normalColor, normalTextSize, false)

    private fun show(color: Int, size: Float, bold: Boolean) {
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
