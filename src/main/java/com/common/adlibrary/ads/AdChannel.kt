/*
 * Ad network contract: AdSdk calls init once; onAdEvent forwards events to the registered handler
 * and ignores unknown keys.
 */
package com.common.adlibrary.ads

import android.app.Application
import com.common.adlibrary.AdSdk
import com.common.adlibrary.model.AdEvent

interface AdChannel {

    fun init(app: Application, debug: Boolean)

    fun onAdEvent(actionKey: Any, adEvent: AdEvent) {
        AdSdk.actionCallbacks[actionKey]?.invoke(adEvent)
    }

}
