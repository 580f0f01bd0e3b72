/*
 * Holds process-wide settings: a defaults map that putConfig merges into, LiveData for the server
 * ConfigInit and the voice switch, and the delegate-backed voiceSwitch and splashAdList.
 * AppContext.init observes configLiveData and writes splashAdList from each new ConfigInit.
 */
package me.dradalin.framework

import androidx.lifecycle.MutableLiveData
import ezy.handy.delegate.BooleanDelegate
import ezy.handy.delegate.StringDelegate
import me.dradalin.framework.data.ConfigInit
import me.dradalin.framework.util.getChannelCode

object AppConfig {

    private val defaults = HashMap<String, Any?>(
        mapOf("useRobot" to false, "encryptKey" to "")
    )

    fun putConfig(from: Map<String, Any?>) = defaults.putAll(from)

    /**
     * getValue throws NoSuchElementException unless putConfig has stored an "encrypt" key, because
     * the defaults hold only useRobot and encryptKey.
     */
    val encrypt: Any? get() = defaults.getValue("encrypt")

    var privacyAccepted: Boolean = false
    val configLiveData = MutableLiveData<ConfigInit>()
    val voiceSwitchLiveData = MutableLiveData<Boolean>(true)

    /**
     * The default is true for channel 0 or 3, or for channel 4 when privacy is not accepted,
     * because && binds tighter than ||. It is computed once, when the object initializes, and
     * privacyAccepted is still false at that point.
     */
    var voiceSwitch: Boolean by BooleanDelegate(
        getChannelCode() == 0
                || getChannelCode() == 3
                || getChannelCode() == 4 && !privacyAccepted,
        "voiceSwitch"
    )
        private set

    // 开屏广告列表
    var splashAdList: String by StringDelegate("", "splashAdList")

}
