/*
 * Shared Gson that reads primitive int and double values through the zero-defaulting
 * deserializers.
 */
package me.dradalin.framework.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

val gson: Gson = GsonBuilder().apply {
    registerTypeAdapter(Int::class.java, IntDeserializer())
    registerTypeAdapter(Double::class.java, DoubleDeserializer())
}.create()
