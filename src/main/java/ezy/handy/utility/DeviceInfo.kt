package ezy.handy.utility

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import java.util.UUID

object DeviceInfo {

    fun getAndroidId(context: Context): String? {
        // May be null when the setting is absent.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    // Returns the id stored under the key, creating and storing a random UUID if none exists yet
    fun getOrCreateUuid(context: Context, key: String = "9fb254c2870556dfbdb4caf816ded0ab"): String {
        // The preferences file is named after the package and private to this app.
        val sp = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        var id = sp.getString(key, null)
        // An empty stored value is treated as missing and replaced.
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString()
            sp.edit().putString(key, id).apply()
        }
        return id
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceId(context: Context): String? {
        // From API 26 the IMEI is read, falling back to the MEID when it is null. The caller must
        // hold the phone-state permission. Null is returned when there is no telephony service, or
        // when the system refuses the identifier to this app.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.getSystemService(context, TelephonyManager::class.java)?.let {
                try { it.imei ?: it.meid } catch (e: SecurityException) { null }
            }
        } else {
            ContextCompat.getSystemService(context, TelephonyManager::class.java)?.deviceId
        }
    }
}
