/*
 * Wires app start-up: it exempts the login and splash activities from ActivityGate, starts SDK
 * setup once privacy consent is recorded, and registers two Koin factories. The "loginRunnable"
 * factory builds a Runnable that starts a social login on the "weixin" platform, trades the
 * returned code for a token through AuthApi, stores it in UserData and then closes or moves on
 * from the calling activity. The "protocolDialog" factory builds the privacy dialog. Accepting it
 * posts true to UserData.privacyAgreed, which the observer set up here turns into an initSdks
 * call. Rejecting it ends the process.
 */
package com.valvovex.theater.modules.main

import android.app.Application
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import com.elvishew.xlog.XLog
import com.valvovex.theater.modules.main.api.AuthApi
import com.valvovex.theater.modules.main.helper.initSdks
import com.valvovex.theater.modules.main.helper.openMainPage
import com.valvovex.theater.modules.main.helper.SdkInitializer
import com.valvovex.theater.modules.main.ui.SplashActivity
import com.valvovex.theater.modules.main.ui.login.LoginActivity
import com.valvovex.theater.modules.main.ui.protocol.ProtocolDialog
import com.ut.device.UTDevice
import ezy.arch.initiator.Initiator
import ezy.sdk3rd.social.SocialSdkTwo
import me.dradalin.framework.ActivityGate
import me.dradalin.framework.AppContext
import me.dradalin.framework.isLoginLimited
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.event.CoinBalanceEvent
import me.dradalin.framework.extenstion.enqueueWithActivity
import me.dradalin.framework.extenstion.showToast
import me.dradalin.framework.network.ApiHolder
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import kotlin.system.exitProcess

class KoinInit : Initiator {

    override fun init(app: Application) {
        ActivityGate.addExemptActivity(LoginActivity::class.java)
        ActivityGate.addExemptActivity(SplashActivity::class.java)

        // observeForever has no lifecycle owner, so this observer lives as long as the process.
        // initSdks runs every time true is delivered, including a value already stored when the
        // observer is added.
        UserData.privacyAgreed.observeForever { isAgreed ->
            if (isAgreed) {
                initSdks(app)
            }
        }

        LiveBus.getLiveData(CoinBalanceEvent::class.java).observeForever {
            // events are received but ignored
        }

        loadKoinModules(module {

            // Callers must pass the activity and the isAuth flag, in that order, as Koin
            // parameters. Each lookup builds a new Runnable bound to them.
            factory<Runnable>(named("loginRunnable")) { (activity: AppCompatActivity, isAuth: Boolean) ->
                fun AppCompatActivity.handleWeixinResp(
                    isAuth: Boolean,
                    credential: String
                ) {
                    // Only the text before the first '|' is logged. For "code|abc" the log shows
                    // "code" and leaves the code itself out.
                    XLog.d("credential ==>${credential.substringBefore('|')} ")
                    // Credentials without the "code|" prefix are dropped with no message and no
                    // request.
                    if (credential.startsWith("code|")) {
                        // 5 is the length of "code|", so "code|abc" yields "abc".
                        val code = credential.substring(5)

                        ApiHolder.create(null, AuthApi::class.java).wxLogin(UTDevice.getUtdid(AppContext.application), code)
                            .enqueueWithActivity(this, true) {
                                // On success the token is posted and the user data refreshed. When
                                // isAuth is true the activity just closes; otherwise the main page
                                // opens first and then the activity closes.
                                UserData.token.postValue(it.token)
                                UserData.refresh()
                                if (isAuth) {
                                    finish()
                                } else {
                                    openMainPage(this)
                                    finish()
                                }
                            }
                    }
                }

                fun startWeixinLogin(act: AppCompatActivity, isAuth: Boolean) {
                    // While login is limited, a toast is shown and the social SDK is never called.
                    if (isLoginLimited()) {
                        showToast("敬请期待", gravity = Gravity.CENTER)
                        return
                    }
                    SocialSdkTwo.login(act, "weixin", {
                        // The SDK callback's credential string is passed on with the caller's
                        // isAuth flag unchanged.
                        act.handleWeixinResp(isAuth, it)
                    })
                }
                // 微信授权登录
                Runnable { startWeixinLogin(activity, isAuth) }
            }


            // 隐私协议
            factory(named("protocolDialog")) { (activity: AppCompatActivity) ->
                ProtocolDialog(activity, { UserData.privacyAgreed.postValue(true) }) {
                    // Declining finishes the activity and then kills the process with status 0, so
                    // nothing after this call runs.
                    activity.finish()
                    exitProcess(0)
                }
            }
        })

        // Unlike initSdks, this runs on every init whether or not privacy consent has been given.
        SdkInitializer.initXInstall(app)
    }
}
