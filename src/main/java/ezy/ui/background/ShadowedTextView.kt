/*
 * A BackgroundTextView whose background is a ShadowedDrawable, rendered in software so the shadow
 * layer draws.
 */
package ezy.ui.background

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ShadowedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BackgroundTextView(context, attrs, defStyleAttr) {

    override fun initBackground(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Needs non-null attributes.
        background = ShadowedDrawable(context, attrs!!)
    }

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
}
