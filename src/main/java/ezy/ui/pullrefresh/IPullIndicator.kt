package ezy.ui.pullrefresh

/**
 * 将上拉和下拉的一些UI操作封装到指示器，PullHeaderBase和PullFooterBase已作基本实现，
 * 子类可直接继承它们（如果存在UI冲突，可自行重写UI的初始化等）。
 * android.R.id.icon的View一般是用来作Arrow动画的。
 * 使用：
 * <code>
 * class MyHeader(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : PullHeaderBase(context, attrs, defStyleAttr) {
 *
 * override fun onState(pullState: PullState) {
 * when (pullState) {
 * PullState.NORMAL   -> {...}
 * PullState.PULLING  -> {...}
 * PullState.READY    -> {...}
 * PullState.LOADING  -> {...}
 * PullState.FINISHED -> {...}
 * }
 * }
 * </code>
 * 写完后別忘了在xml中使用此控件
 *
 */
interface IPullIndicator {

    /**
     * 状态改变时的回调
     */
    fun onState(pullState: PullState)

    /**
     * 正在上拉或下拉过程中的回调
     * @param scale  >=0
     */
    fun onPulling(scale: Float)

    /**
     * Height at which a pull counts as READY; the layout also rests the indicator at this offset
     * while loading.
     */
    fun getContentHeight(): Int

    /**
     * Upper bound for the drag distance; the pull offset is clamped to it.
     */
    fun getMaxHeight(): Int
}
