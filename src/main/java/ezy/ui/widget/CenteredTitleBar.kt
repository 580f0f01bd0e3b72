package ezy.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/** A Toolbar whose title stands centred across its whole width, whatever the navigation icon. */
class CenteredTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    /** Null while Toolbar's own constructor runs, which may already set a title or its colour. */
    private var titleView: TextView? = null

    init {
        // The layout's titleTextColor (for a dark page), else dark grey.
        val attributes = context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.Toolbar, defStyleAttr, 0)
        val view = TextView(context).apply {
            gravity = Gravity.CENTER
            maxLines = 1
            textSize = 17f
            setTextColor(attributes.getColor(androidx.appcompat.R.styleable.Toolbar_titleTextColor, 0xff222222.toInt()))
        }
        attributes.recycle()
        // The title given in the layout moves to the centred view.
        val given = super.getTitle()
        super.setTitle(null)
        view.text = given
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        titleView = view
    }

    override fun getTitle(): CharSequence? = titleView?.text ?: super.getTitle()

    override fun setTitle(title: CharSequence?) {
        titleView?.let { it.text = title } ?: super.setTitle(title)
    }

    override fun setTitleTextColor(color: Int) {
        titleView?.setTextColor(color) ?: super.setTitleTextColor(color)
    }
}
