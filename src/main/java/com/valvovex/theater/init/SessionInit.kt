package com.valvovex.theater.init

import android.app.Application
import ezy.arch.initiator.Initiator
import me.dradalin.framework.AppConfig
import me.dradalin.framework.UserData
import me.dradalin.framework.api.UserApi
import me.dradalin.framework.extenstion.launchResult
import me.dradalin.framework.network.ApiHolder
import me.dradalin.framework.network.RetrofitProvider

/**
 * The app's session with its server: the client every API goes through (requests unencrypted),
 * and the server's config, fetched now and again once privacy is agreed.
 */
class SessionInit : Initiator {
    override fun init(app: Application) {
        AppConfig.putConfig(mapOf("encrypt" to 0))
        ApiHolder.setRetrofitFactory { RetrofitProvider.createRetrofit(app, "") {} }
        fetchConfig()
        UserData.privacyAgreed.observeForever { if (it == true) fetchConfig() }
    }

    private fun fetchConfig() {
        ApiHolder.create(null, UserApi::class.java).configInit().launchResult { AppConfig.configLiveData.postValue(it) }
    }
}
