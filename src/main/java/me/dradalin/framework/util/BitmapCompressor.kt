package me.dradalin.framework.util

import android.graphics.Bitmap
import com.elvishew.xlog.XLog
import java.io.ByteArrayOutputStream

object BitmapCompressor {

    /**
     * 压缩图片至小于所限定的大小
     */
    fun compressToLimit(bitmap: Bitmap, limitBytes: Int, format: Bitmap.CompressFormat): ByteArray {
        ByteArrayOutputStream().use {
            var quality = 100

            do {
                // Resetting the internal index/buffer writes data from the start of the buffer again.
                it.reset()
                bitmap.compress(format, quality, it)
                quality -= 10
            } while (it.size() > limitBytes && quality >= 10)
            XLog.d("size = ${it.size()}")

            return it.toByteArray()
        }
    }
}
