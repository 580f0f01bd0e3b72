/*
 * A route target that RouteInterceptor creates and then passes the Request to.
 */
package ezy.arch.router

interface RouteHandler {
    
    fun handle(request: Request)
}
