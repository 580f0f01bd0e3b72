package ezy.handy.delegate

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** An activity's intent extra under key, or defaultValue where it has none. */
class IntentExtra<T>(private val defaultValue: T, private val key: String) : ReadOnlyProperty<Activity, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        thisRef.intent?.extras?.get(key) as? T ?: defaultValue
}

/** A fragment's argument (or an activity's intent extra) under key, or defaultValue. */
class ArgumentDelegate<T>(private val defaultValue: T, private val key: String) : ReadOnlyProperty<Any, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val bundle = when (thisRef) {
            is Fragment -> thisRef.arguments
            is Activity -> thisRef.intent?.extras
            else -> null
        }
        return bundle?.get(key) as? T ?: defaultValue
    }
}

/**
 * A value kept in the app's shared preferences (the file named after the package) under key:
 * String, Boolean, Int, Long or Float, as the default's type.
 */
open class PreferenceDelegate<T>(private val defaultValue: T, private val key: String) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(preferences()) {
        when (defaultValue) {
            is String -> getString(key, defaultValue)
            is Boolean -> getBoolean(key, defaultValue)
            is Int -> getInt(key, defaultValue)
            is Long -> getLong(key, defaultValue)
            is Float -> getFloat(key, defaultValue)
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        preferences().edit().apply {
            when (value) {
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("Unsupported preference type for $key")
            }
        }.apply()
    }

    private fun preferences(): SharedPreferences {
        val app = application()
        return app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    }

    private companion object {
        /** The running application, as the platform itself knows it. */
        @SuppressLint("PrivateApi")
        fun application(): Application = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application
    }
}

class BooleanDelegate(defaultValue: Boolean, key: String) : PreferenceDelegate<Boolean>(defaultValue, key)

class StringDelegate(defaultValue: String, key: String) : PreferenceDelegate<String>(defaultValue, key)
