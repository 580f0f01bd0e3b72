package ezy.ui.widget.indicator

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/** MagicIndicator's line indicator, open for the app's own drawing (RndLinePagerIndicator). */
open class LinePagerIndicatorEx(context: Context) : LinePagerIndicator(context)
