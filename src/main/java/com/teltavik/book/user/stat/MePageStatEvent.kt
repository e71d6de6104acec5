/*
 * Sends the "me_page" analytics event for only a random share of calls. sendEvent draws an integer
 * from 0 to 999, drops the event when the draw is above the remote sample threshold, and otherwise
 * hands off to sendSensors. The nested Btn enum gives each button a value and a description.
 */
package com.teltavik.book.user.stat

import analytics.ActionValue
import analytics.AnalyticsEvent
import analytics.NamedEvent
import app.remoteconfig.RemoteSettings
import com.teltavik.global.statistics.CommonEventValue
import kotlin.random.Random
import kotlin.random.nextInt

class MePageStatEvent(override val action: CommonEventValue.Action): NamedEvent("me_page") {

    val button = AnalyticsEvent.SuperPropertySetter("btn")

    override fun sendEvent() {
        val instance = RemoteSettings.instance
        // A remote value of zero or less falls back to 10000, which is above any possible draw, so
        // every event is sent.
        val sample2 = if (instance.getReportEventSample2() > 0) instance.getReportEventSample2() else 10000
        val range = IntRange(0, 999)
        val nextInt = Random.nextInt(range)
        // A draw equal to the threshold is still sent. For example, a threshold of 100 lets 101 of
        // the 1000 possible values through.
        if (nextInt > sample2){
            return
        }
        sendSensors()
    }

    enum class Btn(override val value: String,val desc: String): ActionValue {

        BALANCE("balance", "用户余额"),
        MY_WITHDRAW("my_withdraw", "提现记录"),
        INVITE_FRIEND("invite_friend", "邀请好友"),
        TASK("task", "任务"),
        OFFLINE_READ("offline_read", "离线阅读"),
        FEEDBACK("feedback", "反馈"),
        ABOUT("about", "关于"),
        REG_DIALOG_OK("reg_dialog_btn_ok", "注册奖励引导弹窗确认"),
        LOGOUT("logout", "登出"),
        DOWNLOAD("download", "下载"),
        FAVORITES("favorites", "收藏"),
        WALLET("wallet", "钱包"),
        INCOME("income", "收益"),
        SETTINGS("settings", "设置"),
        MESSAGE("message", "消息");

    }
}
