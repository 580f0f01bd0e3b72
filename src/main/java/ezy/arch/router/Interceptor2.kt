package ezy.arch.router

interface Interceptor2 {

    fun intercept(request: Request2): Boolean
}
