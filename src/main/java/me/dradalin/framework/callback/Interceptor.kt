package me.dradalin.framework.callback

/**
 * Implementations return true when they handled the call, given the login state.
 */
interface Interceptor {

    /**
     * @param login 是否已登录
     * @return 是否已拦截
     */
    fun intercept(login: Boolean): Boolean
}
