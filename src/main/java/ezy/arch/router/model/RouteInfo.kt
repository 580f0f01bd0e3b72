package ezy.arch.router.model

/** A registered route: the class it opens and the named interceptors it passes through. */
data class RouteInfo(val route: String, val clazz: Class<*>, val interceptors: List<String>?)
