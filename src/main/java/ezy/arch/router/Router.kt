/*
 * Holds the process-wide registries of schemes, routes and interceptors, and turns a URI into a
 * RouteBuilder that runs the interceptor chain. Modules fill the route table either through
 * loaders found by class name or by calling addRoute. Schemes and named interceptors must be
 * registered before navigation so the built-in RouteInterceptor can use them.
 */
package ezy.arch.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import ezy.arch.router.loader.RouteLoader
import ezy.arch.router.model.RouteInfo

object Router {

    private val schemes = mutableSetOf<String>()
    private val routes = mutableMapOf<String, RouteInfo>()
    private val namedInterceptors = mutableMapOf<String, Interceptor>()
    /**
     * The built-in RouteInterceptor shares the three collections above by reference, and it stays
     * last because addInterceptor inserts at index 0.
     */
    private val interceptors = mutableListOf<Interceptor>(RouteInterceptor(schemes, routes, namedInterceptors))

    fun loadModules(modules: Array<String>) {

        // Anything other than letters, digits and underscore is stripped to form the class-name
        // suffix, so "theater-drama" becomes "theaterdrama".
        val suffix = modules.map { it.replace("[^0-9a-zA-Z_]+".toRegex(), "") }

        for (module in suffix) {
            try {
                // A missing loader class is only logged, and the loop goes on to the next module.
                val loader = Class.forName("ezy.arch.router.generated.RouteLoader_$module").newInstance() as RouteLoader
                loader.load()
            } catch (e: ClassNotFoundException) {
                Log.w("ezy.arch.router", "There is no Loader in module: $module.")
            } catch (e: Exception) {
                Log.w("ezy.arch.router", e)
            }
        }
    }

    fun registerSchemes(vararg scheme: String) {
        schemes.addAll(scheme)
    }

    fun addInterceptor(interceptor: Interceptor) {
        // Inserting at the front makes the newest interceptor run first, ahead of earlier ones and
        // of the route table.
        interceptors.add(0, interceptor)
    }

    fun addNamedInterceptor(name: String, interceptor: Interceptor) {
        namedInterceptors[name] = interceptor
    }

    fun addRoute(route: String, clazz: Class<*>, interceptors: Array<String>?) {
        // Calling this again with the same route replaces the earlier entry.
        routes[route] = RouteInfo(route, clazz, interceptors?.toList())
    }

    fun navigate(uri: String): RouteBuilder {
        return navigate(Uri.parse(uri))
    }

    fun navigate(uri: Uri): RouteBuilder {
        // The builder keeps a reference to the live interceptor list, so interceptors added before
        // start is called still apply.
        return RouteBuilder(uri, interceptors)
    }

    class RouteBuilder(private var uri: Uri, private val interceptors: List<Interceptor>) {

        private val intent = Intent()
        private val extras = Bundle()
        // -1 starts the activity without asking for a result.
        private var requestCode = -1
        private var enterAnim = 0
        private var exitAnim = 0
        private var options: Bundle? = null

        /**
         * Interceptors are tried in list order and the first one that returns true ends the chain;
         * false means nothing handled the URI.
         */
        fun start(context: Context): Boolean {
            val request = Request(context, uri, intent, extras, requestCode, enterAnim, exitAnim, options)
            interceptors.forEach {
                if (it.intercept(request)) {
                    return true
                }
            }
            return false
        }

        fun withExtras(bundle: Bundle): RouteBuilder {
            extras.putAll(bundle)
            return this
        }

        fun withFlags(flags: Int): RouteBuilder {
            // This replaces any flags set before it, and RouteInterceptor may still add NEW_TASK
            // on top.
            intent.flags = flags
            return this
        }
    }
}
