package me.dradalin.framework.network

import retrofit2.Retrofit
import java.util.HashMap

object ApiHolder {

    /**
     * Must be set before create is called with a null Retrofit, or lateinit access throws.
     */
    private lateinit var retrofitFactory: () -> Retrofit

    private val retrofit by lazy {
        retrofitFactory()
    }

    /**
     * Keyed by class only, so a later Retrofit gets the service cached from the first.
     */
    private val services: MutableMap<Class<*>, Any> = HashMap()

    fun setRetrofitFactory(factory: () -> Retrofit) {
        retrofitFactory = factory
    }

    /** lazy retrofit api factory */
    fun <T: Any> create(retrofit: Retrofit?, apiClass: Class<T>): T = if (services.containsKey(apiClass)) services[apiClass] as T
    else (retrofit ?: ApiHolder.retrofit).create(apiClass).also { if (it != null) services[apiClass] = it }

    /** The service for [T] from the app's Retrofit, as [create] with no Retrofit gives it. */
    inline fun <reified T: Any> api(): T = create(null, T::class.java)
}
