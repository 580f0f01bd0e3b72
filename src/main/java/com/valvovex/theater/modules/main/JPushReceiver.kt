/*
 * Receives JPush SDK callbacks for messages, notifications, registration and connection, and most
 * handlers only log through XLog. Opening a notification reads a router link from its extras and
 * navigates to it. A notification button click is told apart by its action extra. A new
 * registration id is rebroadcast to the app as an Intent.
 */
package com.valvovex.theater.modules.main

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.elvishew.xlog.XLog
import me.dradalin.framework.util.navigate
import org.json.JSONObject

class JPushReceiver: JPushMessageReceiver(){
    override fun onMessage(context: Context, customMessage: CustomMessage) {
        XLog.d("[onMessage] $customMessage")
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        XLog.d("[onNotifyMessageOpened] $message")
        try {
            // optString returns an empty string when the key is absent, so a missing route falls
            // to the return below; malformed extras throw and are caught.
            val routerUrl = JSONObject(message.notificationExtras).optString("router")
            if (routerUrl.isNullOrEmpty()) return
            navigate(routerUrl, context = context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent) {
        XLog.d("[onMultiActionClicked] 用户点击了通知栏按钮")
        // Null when the clicked button carried no action extra; that case logs a warning and
        // stops.
        val nActionExtra = intent.extras?.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")
        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        nActionExtra ?:let {
            XLog.w("ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null")
            return
        }
        // The three known values only log which button was tapped, and any other value logs as
        // undefined.
        when(nActionExtra){
            "my_extra1" ->XLog.d("[onMultiActionClicked] 用户点击通知栏按钮一")
            "my_extra2" ->XLog.d("[onMultiActionClicked] 用户点击通知栏按钮二")
            "my_extra3" ->XLog.d("[onMultiActionClicked] 用户点击通知栏按钮三")
            else ->XLog.d("[onMultiActionClicked] 用户点击通知栏按钮未定义")
        }
    }
    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage) {
        XLog.d("[onNotifyMessageArrived] $message")
    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage) {
        XLog.d("[onNotifyMessageDismiss] $message")
    }

    override fun onRegister(context: Context, registrationId: String) {
        XLog.d("[onRegister] $registrationId")
        // Carries the registration id under the "rid" extra to any receiver registered for this
        // action.
        val intent = Intent("com.jiguang.demo.message")
        intent.putExtra("rid", registrationId)
        context.sendBroadcast(intent)
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        XLog.d("[onConnected] $isConnected")
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        XLog.d("[onCommandResult] $cmdMessage")
    }

    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        // The tag, alias and mobile-number result handlers add nothing beyond the base class
        // behavior.
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        XLog.d("[onNotificationSettingsCheck] isOn:$isOn,source:$source")
    }
}
