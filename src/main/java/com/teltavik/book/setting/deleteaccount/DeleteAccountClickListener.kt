/*
 * Handles a click in one of two ways, picked by switchingId. With 0 the target is the
 * delete-account screen, which gets a toast and a cancelable confirm dialog. Any other id treats
 * the target as a Facebook SDK button. Its tap event is logged when auto-logging is on, then the
 * click goes to the button's own listeners, read by reflection, with failures recorded through
 * CrashShield.
 */
package com.teltavik.book.setting.deleteaccount

import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.facebook.FacebookButtonBase
import com.facebook.FacebookSdk
import com.facebook.appevents.InternalAppEventsLogger
import com.teltavik.book.base.dialog.CommonDialog
import com.teltavik.book.login.LoginCallbackLambda
import app.crash.CrashShield
import android.os.Bundle

/**
 * target is typed as KeyEvent.Callback so that both an activity and a view fit. The cast in each
 * branch throws ClassCastException if the object does not match switchingId.
 */
class DeleteAccountClickListener(val target: KeyEvent.Callback, val switchingId: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when(switchingId) {
            0 -> {
                (target as DeleteAccountActivity).let {
                    Toast.makeText(it,"toast",Toast.LENGTH_LONG).show()
                    val activity = it
                    CommonDialog.Builder().apply {
                        outsideCancelable = true
                        title = "提示"
                        message = "您确定要注销账号吗？\n您的账号将被置为注销状态,并于90天后回收,期间如果重新登陆,则注销状态取消"
                        negativeText = "取消"
                        positiveText = "确定"
                        // Confirming runs the deletion request; cancelling invokes
                        // LoginCallbackLambda with this activity and 2.
                        positiveListener = DeleteAccountConfirmAction(activity)
                        negativeListener = { LoginCallbackLambda(activity, 2).invoke() }
                    }.build().showIn(it.supportFragmentManager)
                }

            }
            else -> {
                val button = target as FacebookButtonBase
                // When CrashShield already marks the button class, the whole branch is skipped, so
                // the click is neither logged nor forwarded.
                if (!CrashShield.isShielded(FacebookButtonBase::class.java)) {
                    try {
                        val context = button.context
                        // Log the tap event before forwarding the click
                        if (!CrashShield.isShielded(button)) {
                            // Logging sits in its own try, so a logging failure is recorded
                            // against this button and the click is still forwarded below.
                            try {
                                val logger = InternalAppEventsLogger(context, null)
                                val eventName = button.privateField("analyticsButtonTappedEventName") as String?
                                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                                    logger.logEventImplicitly(eventName, null as Bundle?)
                                }
                            } catch (e: Throwable) {
                                CrashShield.recordCrash(button, e)
                            }
                        }
                        val internalListener = button.privateField("internalOnClickListener") as View.OnClickListener?
                        // The internal listener goes first. When both are null the click does nothing.
                        if (internalListener != null) {
                            internalListener.onClick(p0)
                        } else {
                            (button.privateField("externalOnClickListener") as View.OnClickListener?)?.onClick(p0)
                        }
                    } catch (e: Throwable) {
                        CrashShield.recordCrash(FacebookButtonBase::class.java, e)
                    }
                }
            }
        }
    }
}

/**
 * FacebookButtonBase keeps its tap event name and click listeners private, with no public getter,
 * so they are read by reflection.
 */
private fun FacebookButtonBase.privateField(name: String): Any? =
    FacebookButtonBase::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(this)
