/*
 * Resolves a Request's URI in a fixed order: first the route table, then web links, then any
 * installed app that can view it. A route-table hit first runs the route's named interceptors. It
 * then either creates a RouteHandler and passes it the request, or starts the mapped Activity with
 * the builder extras and the query parameters as extras. intercept returns true only when
 * something was started or handled, and that return value lets Router stop its chain.
 */
package ezy.arch.router

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ezy.arch.router.model.RouteInfo

/**
 * The three collections are kept by reference and read on each call, so routes and schemes that
 * Router registers later are still seen.
 */
class RouteInterceptor(
    private val schemes: Set<String>,
    private val routes: Map<String, RouteInfo>,
    private val namedInterceptors: Map<String, Interceptor>
) : Interceptor {

    companion object {
        private const val TAG = "ezy.arch.router"
    }

    override fun intercept(request: Request): Boolean {

        val uri = request.uri
        val context = request.context
        val intent = request.intent

        return when {
            // A relative URI, or one with a registered scheme, goes only to the route table; if no
            // route matches, the result is false and the web and system cases below are not tried.
            uri.isRelative || schemes.contains(uri.scheme) -> dispatch(request, uri, context, intent)
            "http".equals(uri.scheme, true) || "https".equals(uri.scheme, true) -> launchIntent(request, uri, context, intent)
            // Any other scheme is launched only when some activity resolves ACTION_VIEW for it, so
            // an unknown scheme returns false instead of reaching startActivity.
            canResolve(context, uri) -> launchIntent(request, uri, context, intent)
            else -> false // 拿不到路由表里面没有，匹配不到系统VIEW也没法打开随系统打开；
        }
    }

    // 匹配系统VIEW
    private fun launchIntent(request: Request, uri: Uri, context: Context, intent: Intent): Boolean {
        // Any action and data already on the builder's intent are overwritten here, while flags
        // set with withFlags stay.
        intent.action = Intent.ACTION_VIEW
        intent.data = uri
        // A context that is not an Activity has no task to start into, so NEW_TASK is added.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        return true
    }

    // 匹配路由表
    private fun dispatch(request: Request, uri: Uri, context: Context, intent: Intent): Boolean {

        val routeInfo = findRoute(uri) ?: return false

        // The route's named interceptors run in list order, and the first one that returns true
        // ends dispatch with true; every listed name must first be registered with
        // addNamedInterceptor, because the lookup uses !!.
        if (routeInfo.interceptors?.any { namedInterceptors[it]!!.intercept(request) } == true) {
            return true
        }

        // RouteHandler
        if (RouteHandler::class.java.isAssignableFrom(routeInfo.clazz)) {
            // The handler class needs a public no-argument constructor; any failure to create or
            // run it is logged and returns false.
            try {
                (routeInfo.clazz.newInstance() as RouteHandler).handle(request)
            } catch (e: ClassNotFoundException) {
                Log.w(TAG, "There is no handler in module: ${routeInfo.clazz}.")
                return false
            } catch (e: Exception) {
                Log.w(TAG, e)
                return false
            }
            return true
        }

        // Activity
        if (Activity::class.java.isAssignableFrom(routeInfo.clazz)) {
            intent.component = ComponentName(context, routeInfo.clazz)
            // Builder extras go in first and query parameters second, so a query key replaces an
            // extra with the same name.
            intent.putExtras(request.extras)
            intent.putExtras(extractQueryBundle(uri))
            if (context is Activity) {
                // From an Activity the launch goes through startActivityForResult; with the
                // builder's default requestCode of -1, this acts as a plain start.
                ActivityCompat.startActivityForResult(context, intent, request.requestCode, request.options)
                // 设置Activity动画
                val enterAnim = request.enterAnim
                val exitAnim = request.exitAnim
                // Both animation ids must be positive; the builder default of 0 for each keeps the
                // system transition.
                if (enterAnim > 0 && exitAnim > 0) {
                    context.overridePendingTransition(enterAnim, exitAnim)
                }
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ContextCompat.startActivity(context, intent, request.options)
            }
            return true
        }

        // A class that is neither a RouteHandler nor an Activity still matches the route but
        // yields false.
        return false
    }

    private fun canResolve(context: Context, uri: Uri): Boolean {
        return context.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, uri), PackageManager.MATCH_DEFAULT_ONLY) != null
    }

    private fun findRoute(uri: Uri): RouteInfo? {
        return if (uri.isRelative) routes[uri.path!!] else routes["${uri.host ?: return null}${uri.path!!}"]
    }

    /**
     * @param uri Which contains queryParameters.
     * @return query Bundle
     */
    private fun extractQueryBundle(uri: Uri): Bundle {

        val bundle = Bundle()
        for (name in uri.queryParameterNames) {
            val values = uri.getQueryParameters(name)
            // A repeated key becomes a String array and a single key a String, so
            // "?tag=a&tag=b&id=3" gives tag = ["a","b"] and id = "3"; values are never turned into
            // numbers.
            if (values.size > 1) {
                bundle.putStringArray(name, values.toTypedArray())
            } else if (values.size == 1) {
                bundle.putString(name, values[0])
            }
        }
        return bundle
    }
}
