/*
 * Holds home screen state parsed as strings and nested records, and extension functions derive
 * display values from it: a scaled coin count with its unit, the bitmap for the purchase level,
 * and whether auto-combine is active.
 */
package me.dradalin.framework.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.math.BigDecimal
import java.text.DecimalFormat
import me.dradalin.framework.AppContext

data class HomeIndex(
    var wCoins: String,
    var wCoinsValue: String,
    val cash: String,
    val tickets: String,
    var ticketsPerSec: String,
    var gCoins: Double,
    var gCoinsPerSec: String,
    var buyLevel: String,
    var needGCoins: String,
    val entrance: Entrance,
    val offline: Offline?,
    val prize: List<Prize>?,
    val scene: Scene,
    val isNewUser: Boolean,
    val wCoinsRate: String,
    val wCoinsByDaily: String,
    val autoCombine: AutoCombine,
    val vipExpireTips: Boolean,
    val ticketsCapacityFull: Boolean,
    val boxes: Box,
    val totalTickets: String,
    val winningUsers: List<WinningUser>?,
    val remainWarehouse: Int,
    val winningNum: Int,
    val electricityState: Int,
    val activityScene: ActivityScene?,
    val autoBuy: AutoBuy?,
    val isSaf: Boolean
) {
    var isWinResultShowed = false
    var buyPropImage = -1
}

fun HomeIndex.coinValue(): String {
    val df = DecimalFormat("#0.00")
    // Above 10000 the count is divided by 10000 and shown with two decimals, so "25000" becomes
    // "2.50"; otherwise the raw string is returned, matching the unit chosen by coinUnit.
    return if (wCoins.toDouble() > 10000.0) {
        df.format(BigDecimal(wCoins).divide(BigDecimal("10000")))
    } else {
        wCoins
    }
}

fun HomeIndex.coinUnit(): String = if (wCoins.toDouble() > 10000.0) "万个" else "个"


fun HomeIndex.buyPropImage(): Bitmap {
    // For buyLevel "3" this opens prop/ic_level3.png; use closes the asset stream after decoding.
    return AppContext.application.assets.open("prop/ic_level${buyLevel}.png").use { BitmapFactory.decodeStream(it) }
}
fun HomeIndex.isShowAutoCombine(): Boolean = autoCombine.expires > 0
