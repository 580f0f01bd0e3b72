package ezy.extension

import android.util.Base64

/** The bytes this Base64 text stands for. */
fun String.decodeBytes(): ByteArray = Base64.decode(this, Base64.DEFAULT)
