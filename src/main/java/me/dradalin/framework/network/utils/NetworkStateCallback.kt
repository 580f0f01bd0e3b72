/*
 * Listens for connectivity changes reported by ConnectivityManager once an instance is registered
 * with it. When a network becomes available it posts a new WinnerListEvent through LiveBus so
 * observers of that event can react; losses and validated capability changes are only logged, by
 * transport type. It keeps no state of its own.
 */
package me.dradalin.framework.network.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI

import com.elvishew.xlog.XLog

import me.dradalin.framework.LiveBus
import me.dradalin.framework.event.WinnerListEvent

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    private val tag = "NetworkCallbackImpl"
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // postValue may be called from any thread, which matters because network callbacks need
        // not arrive on the main thread.
        LiveBus.getLiveData(WinnerListEvent::class.java).postValue(WinnerListEvent())
        XLog.i("$tag--onAvailable")

    }

    override fun onLost(network: Network) {
        super.onLost(network)
        XLog.i("$tag--网络已断开")
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // Only validated networks are logged here, so a network that is connected but not yet
        // validated produces no message.
        if (networkCapabilities.hasCapability(NET_CAPABILITY_VALIDATED)) {
            when {
                networkCapabilities.hasTransport(TRANSPORT_WIFI) -> {
                    XLog.i("$tag--wifi已经连接")
                }
                networkCapabilities.hasTransport(TRANSPORT_CELLULAR) -> {
                    XLog.i("$tag--数据流量已经连接")
                }
                else -> {
                    XLog.i("$tag--其他网络")
                }
            }
        }
    }


}
