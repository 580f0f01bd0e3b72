/*
 * Carries share-card data plus two helpers: one encodes a URL into a QR bitmap on the IO
 * dispatcher, and the other builds a greeting title from an item's user nickname.
 */
package me.dradalin.framework.data

import android.graphics.Bitmap
import android.graphics.Color
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.dradalin.framework.extenstion.toPx

class ShareInfo constructor(
    val desc: String,
    val url: String,
    val winningNum: String,
    val platformWinningNum: String,
    val seniorTickets: String,
    val userNum: String,
    val picture: Picture,
)

suspend fun getQrImage(
    url: String,
    size: Int = toPx(95f),
    color: Int = Color.BLACK,
): Bitmap {
    return withContext(Dispatchers.IO) {
        QRCodeEncoder.syncEncodeQRCode(url, size, color)
    }
}



fun CommonShareItem.title(): String {
    val nick = this.user?.nickname ?: ""
    // A missing user or nickname gives an empty name, while an eight-character nickname keeps its
    // first six characters plus three dots.
    val text = if (nick.length> 6) nick.substring(0, 6) + "..." else nick
    return "Hi,我是$text"
}
