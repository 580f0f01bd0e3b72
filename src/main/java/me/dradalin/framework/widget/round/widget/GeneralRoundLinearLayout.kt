/*
 * A LinearLayout that reads its corner-radius attributes from the GeneralRoundLinearLayout
 * styleable and hands layout and drawing to a RoundViewDelegate. Layout goes to the delegate after
 * the superclass has placed the children, and drawing calls the delegate's draw before the
 * children are drawn and drawOverlay after them.
 */
package me.dradalin.framework.widget.round.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import me.dradalin.framework.R
import me.dradalin.framework.widget.round.core.RoundViewDelegate

class GeneralRoundLinearLayout : LinearLayout {
    /**
     * Set by initRoundView on every constructor path, so it is ready before onLayout or
     * dispatchDraw runs.
     */
    private lateinit var generalRoundViewImpl: RoundViewDelegate

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initRoundView(this, context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initRoundView(this, context, attrs)
    }


    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        generalRoundViewImpl.layout(changed, left, top, right, bottom)
    }

    override fun dispatchDraw(canvas: Canvas) {
        generalRoundViewImpl.draw(canvas)
        super.dispatchDraw(canvas)
        generalRoundViewImpl.drawOverlay(canvas)

    }

    private fun initRoundView(view: View, context: Context, set: AttributeSet?) {
        val attrs = R.styleable.GeneralRoundLinearLayout
        // Order is the plain radius, then LT, RT, LB and RB, the default, top-left, top-right,
        // bottom-left, bottom-right order that BaseRoundView expects for attrIndex.
        val attrIndex = listOf(
            R.styleable.GeneralRoundLinearLayout_corner_radius,
            R.styleable.GeneralRoundLinearLayout_corner_radiusLT,
            R.styleable.GeneralRoundLinearLayout_corner_radiusRT,
            R.styleable.GeneralRoundLinearLayout_corner_radiusLB,
            R.styleable.GeneralRoundLinearLayout_corner_radiusRB,
        )
        generalRoundViewImpl = RoundViewDelegate(view, context, set, attrs, attrIndex)
    }
}
