package ezy.arch.router.loader

/** A module's generated route table: load() adds its routes to the Router. */
interface RouteLoader {
    fun load()
}
