/*
 * Bundles several background jobs into one Runnable selected by an opcode, with two untyped
 * arguments cast back when run. Opcodes 0 to 3 forward a player error to listeners, evaluate
 * JavaScript in a bridge's WebView, send a view-tree indexing request, or force a blocking
 * transport send and then release a latch. Any other opcode logs a content-view event for an item
 * id and name to Firebase, Facebook and AppsFlyer. Callers must match each opcode with arguments
 * of the expected types.
 */
package player

import android.database.SQLException
import android.os.Bundle
import analytics.FacebookTracker
import analytics.FirebaseTracker
import app.crash.CrashShield
import app.webview.bridge.JsBridge
import com.appsflyer.AppsFlyerLib
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.Utility
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.evdetro.framework.core.utils.AppContext
import org.json.JSONException
import report.ReportSender
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch

class EventRunnable(val opcode: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() {

        when (opcode) {
            OPCODE_ON_ERROR -> {
                val instance = first as PlayerHolder
                val error = second as PlayerConstants.PlayerError
                // Listeners receive the host's instance rather than the holder itself.
                for (listener in instance.playerHost.listeners) {
                    listener.onError(
                        instance.playerHost.getInstance(),
                        error
                    )
                }
            }
            OPCODE_EVALUATE_JS -> {
                val bridge = first as JsBridge
                val script = second as String
                // Passing null as the callback discards whatever the script returns.
                bridge.webView.evaluateJavascript(script, null)
            }
            OPCODE_REPORT -> {
                val treeString = first as String
                val dTracker = second as ViewIndexer
                // This branch is skipped while CrashShield has disabled ViewIndexer. Failures
                // below are recorded there instead of propagating.
                if (!CrashShield.isShielded(ViewIndexer::class.java)) {

                    try {
                        // A null hash never equals lastHash, so in that case the request is still
                        // built and sent.
                        val viewTreeHash = Utility.md5hash(treeString)
                        val token = AccessToken.getCurrentAccessToken()
                        // An unchanged view tree is not sent again
                        if (viewTreeHash != null && viewTreeHash == dTracker.lastHash) {
                            return
                        }
                        // The request carries the tree, current access token and application id
                        // under the "app_indexing" label, and processRequest also receives the
                        // hash.
                        val applicationId = FacebookSdk.getApplicationId()
                        dTracker.processRequest(
                            ViewIndexer.buildAppIndexingRequest(
                                treeString,
                                token,
                                applicationId,
                                "app_indexing"
                            ), viewTreeHash
                        )
                    } catch (t: Throwable) {
                        CrashShield.recordCrash(
                            ViewIndexer::class.java,
                            t
                        )
                    }
                }
            }
            OPCODE_SEND_REPORT -> {
                val sender = first as ReportSender
                val latch = second as CountDownLatch
                // Only SQLException is swallowed here, so the latch below is still counted down
                // after such a failure; any other exception skips countDown and propagates.
                try {
                    val transport = sender.transport
                    val priority = Priority.HIGHEST
                    // Only the runtime's own transports are forced to send; ForcedSender logs any
                    // other transport at WARN and skips it.
                    ForcedSender.sendBlocking(transport, priority)
                } catch (ex: SQLException) {
                }
                // A thread awaiting this latch stays blocked until the count reaches zero.
                latch.countDown()
            }

            else -> {
                val id = first as String
                val name = second as String
                val paramsFb = Bundle()
                paramsFb.putString("fb_content_type", "product")
                paramsFb.putString("fb_content_id", id)
                // An empty name is left out of all three payloads, so id "42" with name "" yields
                // only the content type and id keys.
                if (name.isNotEmpty()) {
                    paramsFb.putString("fb_content", name)
                }
                val paramsFirebase = Bundle()
                paramsFirebase.putString("item_id", id)
                if (name.isNotEmpty()) {
                    paramsFirebase.putString("item_name", name)
                }
                // The Firebase and Facebook events are logged before the AppsFlyer call, so a
                // failure there does not undo them.
                FirebaseTracker.logEvent(paramsFirebase, "view_item")
                FacebookTracker.logEvent(
                    paramsFb, "fb_mobile_content_view"
                )
                // LinkedHashMap keeps the keys in the order they are put.
                val afPurchaseOldMap = LinkedHashMap<String, Any>()
                afPurchaseOldMap["af_content_type"] = "product"
                afPurchaseOldMap["af_content_id"] = id
                if (name.isNotEmpty()) {
                    afPurchaseOldMap["af_content"] = name
                }

                // Only JSONException is caught, and it is just printed.
                try {
                    AppsFlyerLib.getInstance().logEvent(
                        AppContext.getAppContext(),
                        "af_content_view",
                        afPurchaseOldMap
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }

    }

    /**
     * Any opcode value outside 0 to 3 falls to the content-view branch.
     */
    companion object {
        private val OPCODE_EVALUATE_JS = 1
        private val OPCODE_ON_ERROR = 0
        private val OPCODE_REPORT = 2
        private val OPCODE_SEND_REPORT = 3
    }
}
