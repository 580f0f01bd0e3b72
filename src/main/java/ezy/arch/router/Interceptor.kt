/*
 * A route hook: intercept receives the Request and returns a Boolean.
 */
package ezy.arch.router

interface Interceptor {

    fun intercept(request: Request): Boolean
}
