/*
 * Limits a RecyclerView's height. After the normal measure pass, a measured height above a nonzero
 * maxHeight pins the layout params height to that limit. Reassigning layoutParams requests another
 * layout, and that pass measures at the capped height.
 */
package me.dradalin.framework.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class ContralMaxHeightRecyclerView :RecyclerView{
    constructor(context: Context):super(context)
    constructor(context: Context,attr: AttributeSet?):super(context,attr)
    constructor(context: Context,attr: AttributeSet?,defStyleAttr:Int):super(context,attr,defStyleAttr)

    /**
     * In pixels, compared directly with measuredHeight; 0 turns the cap off.
     */
    private var maxHeight = 0
    fun setMaxHeight(maxHeight: Int){
        this.maxHeight = maxHeight
        requestLayout()
    }
    override fun onMeasure(widthSpec:Int,heightSpec:Int){
        super.onMeasure(widthSpec,heightSpec)
        if (maxHeight != 0 && measuredHeight > maxHeight){
            val layoutParams = layoutParams
            layoutParams.height = maxHeight
            this.layoutParams = layoutParams
        }
    }
}
