/*
 * Wraps one value of type T; because of out, SimpleData<Int> can be used as SimpleData<Number>.
 */
package me.dradalin.framework.data

data class SimpleData<out T> constructor(
    val data: T
)
