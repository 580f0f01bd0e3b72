/*
 * Holds one request's context, uri, intent, extras, request code, enter and exit animations and
 * optional options as read-only properties.
 */
package ezy.arch.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class Request(
    val context: Context,
    val uri: Uri,
    val intent: Intent,
    val extras: Bundle,
    val requestCode: Int,
    val enterAnim: Int,
    val exitAnim: Int,
    val options: Bundle?
)
