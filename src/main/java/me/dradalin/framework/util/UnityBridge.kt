/*
 * Takes a JSON string with url and para fields from web content, POSTs para as a JSON body to that
 * url through UserApi, and sends the reply back into the WebView by calling postMessage in
 * JavaScript. Both success and error replies are wrapped in UnityResponse with a responCode field:
 * 200 on success, the error code otherwise. The returned string is always empty; replies are
 * delivered from launchResult's callbacks.
 */
package me.dradalin.framework.util

import com.elvishew.xlog.XLog
import com.tencent.smtt.sdk.WebView
import me.dradalin.framework.api.UserApi
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.data.UnityResponse
import me.dradalin.framework.extenstion.ErrorHandler
import me.dradalin.framework.extenstion.launchResult
import me.dradalin.framework.network.ApiHolder
import me.dradalin.framework.network.gson
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 使用OkHttp请求服务
 */
fun String.handleUnityRequest(web: WebView): String {
    try {
        XLog.d("unity params=${this}")
        val jsonObj = JSONObject(this)
        val url = jsonObj.optString("url")
        val para = jsonObj.optString("para")
        XLog.d("url==${url}   \n" + "params==${para}")

        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val requestBody = RequestBody.create(mediaType, para)
        val errorHandler = object : ErrorHandler() {
            override fun showError(error: ResponseError?) {
                // The base handler runs first; a reply goes to the page only for a non-null error.
                super.showError(error)
                error?.let { er ->
                    val json = JSONObject(gson.toJson(er))
                    json.put("responCode", er.code.toString())

                    val response = UnityResponse(url = url, respones = json.toString())

                    XLog.d("response2==" + gson.toJson(response))
                    evaluatePostMessage(web, gson.toJson(response))
                }

            }
        }
        ApiHolder.create(null, UserApi::class.java).postPath(url, requestBody).launchResult(errorHandler) {
            val json = JSONObject(it.string())
            json.put("responCode", "200")
            val response = UnityResponse(url = url, respones = json.toString())
            // The reordered form with url moved first is used for logging only; the page receives
            // the plain response JSON.
            val wrapped = wrapUrlIntoJson(gson.toJson(response), url)
            XLog.d("response==$wrapped")
            evaluatePostMessage(web, gson.toJson(response))
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

private fun evaluatePostMessage(web: WebView, message: String) {
    // The message is inserted as a JavaScript object literal, with '*' as the target origin.
    web.loadUrl("javascript:postMessage($message,'*')")
}

/**
 *  注入URL
 */
private fun wrapUrlIntoJson(json: String, url: String) =
        json.replace(",\"url\":\"$url\"", "")
                .replace("{\"respones\"", "{\"url\":\"$url\",\"respones\"")
