/*
 * Reacts to a feature check result in one of two ways, chosen by the kind given at construction.
 * For kind 0, an enabled result sends pending exception reports, installs a crash handler in front
 * of the current default uncaught exception handler unless one is already set, and, when the crash
 * shield feature is on, uploads stored crash shield reports as one asynchronous batch of post
 * requests before marking the shield enabled. Any other kind turns codeless events on or off to
 * match the result, recording a crash instead of letting an exception escape. The companion holds
 * stateless helpers that build strings and wrap parcel, reflection, logging and parser calls.
 */
package app.crash2

import android.os.Parcel
import android.util.Log

import com.facebook.appevents.codeless.CodelessManager

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.google.android.gms.internal.ads.ParcelHelper
import com.tencent.android.tpush.logging.TLogger

import app.crash.CrashShield

import com.google.android.gms.dynamic.IObjectWrapper

import java.util.ArrayList
import java.util.Arrays

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory


import org.json.JSONException
import org.json.JSONObject
import org.jsoup.parser.HtmlTreeBuilder

import app.constants.Defaults

// kind 0 switches the crash reporting features on, any other kind toggles codeless events
class CrashShieldToggle(val kind: Int) : FeatureManager.Callback {
    /**
     * kind is fixed at construction, so every call on one instance takes the same branch.
     */
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            0 -> {
                // A disabled result for kind 0 does nothing: no handler is removed and no flag is
                // cleared.
                if (!enabled) {
                    return
                }
                // Holding the handler lock makes the null check and the install one step, so
                // concurrent calls of this method cannot both install a handler.
                synchronized(CrashHandler.lock) {
                    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                        // Pending exception reports are sent first, whether or not a handler is
                        // already installed.
                        CrashHandler.Companion.sendExceptionReports()
                    }
                    if (CrashHandler.instance != null) {
                        Log.w("c4.a", "Already enabled!")
                    } else {
                        // The new handler is given the previous default handler before it replaces
                        // it as the default.
                        CrashHandler.instance = CrashHandler(Thread.getDefaultUncaughtExceptionHandler())
                        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)
                    }
                }
                if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                    // BookTagState is switched on before any upload starts, while CrashShield is
                    // enabled only at the end of this block, after the batch is queued.
                    BookTagState.enabled = true
                    if (FacebookSdk.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted) {
                        val reportDir = InstrumentUtility.getInstrumentReportDir()
                        // Both a missing directory and a null listing give an empty array, so no
                        // requests are built.
                        val files = (reportDir?.listFiles(CrashShieldReportFilter())) ?: arrayOf()
                        val requests: MutableList<GraphRequest> = ArrayList()
                        for (file in files) {
                            val data = InstrumentData.Builder.load(file)
                            if (data.isValid) {
                                val json = JSONObject()
                                try {
                                    json.put("crash_shield", data.toString())
                                    // The path is the application id followed by /instruments; an
                                    // id of 123 gives 123/instruments.
                                    val path = java.lang.String.format("%s/instruments", *Arrays.copyOf(arrayOf<Any>(FacebookSdk.getApplicationId()), 1))
                                    // A null access token is passed, and each request gets its own
                                    // callback tied to the report it carries.
                                    val request = GraphRequest.newPostRequest(null, path, json, CrashShieldUploadCallback(data))
                                    requests.add(request)
                                } catch (e: JSONException) {
                                    // a report that cannot be serialized is skipped
                                }
                            }
                        }

                        // An empty list sends nothing; otherwise the batch runs on the SDK
                        // executor, so this method returns before the uploads finish.
                        if (!requests.isEmpty()) {
                            val batch = GraphRequestBatch(requests)
                            Validate.notEmptyAndContainsNoNulls(batch, "requests")
                            GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.getExecutor(), *arrayOfNulls<Void>(0))
                        }

                    }

                    // This is set whenever the crash shield feature is on, even when logging is
                    // off or no report was sent.
                    CrashShield.enabled = true
                }

                if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                    val threadCheckState = Defaults.state
                }

            }
            else -> {
                if (enabled) {
                    // A shielded CodelessManager is left untouched; otherwise anything thrown by
                    // enable is recorded against CodelessManager rather than propagated.
                    if (!CrashShield.isShielded(CodelessManager::class.java)) {
                        try {
                            CodelessManager.enable()
                        } catch (e: Throwable) {
                            CrashShield.recordCrash(CodelessManager::class.java, e)
                        }
                    }
                } else {
                    // Same guard as the enabled branch, but it disables codeless events.
                    if (!CrashShield.isShielded(CodelessManager::class.java)) {
                        try {
                            CodelessManager.disable()
                        } catch (e: Throwable) {
                            CrashShield.recordCrash(CodelessManager::class.java, e)
                        }
                    }
                }

            }
        }
    }

    companion object {
        @JvmStatic
        fun readObjectWrapper(parcel: Parcel, data: Parcel): IObjectWrapper {
            // The binder is read and converted first, and only then is the second parcel checked
            // by ParcelHelper before the wrapper is returned.
            val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
            ParcelHelper.enforceNoDataAvail(data)
            return wrapper
        }

        @JvmStatic
        fun appendLong(value: Long, prefix: String): String {
            // For example appendLong(42, "id=") gives "id=42".
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun appendBoolean(builder: StringBuilder, value: Boolean, suffix: String): String {
            // The caller's builder keeps the appended text after return; a builder holding "ok="
            // with true and ";" gives "ok=true;".
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun mutablePropertyReference(
            owner: Class<*>,
            name: String,
            signature: String,
            flags: Int,
            factory: ReflectionFactory
        ): MutablePropertyReference1Impl {
            // The reference is built only from the four arguments; the factory plays no part in
            // the result.
            val reference = MutablePropertyReference1Impl(owner, name, signature, flags)
            // only touches the factory, which fails on a missing one
            factory.javaClass
            return reference
        }

        @JvmStatic
        fun logError(e: Throwable, builder: StringBuilder, tag: String) {
            // As in appendBoolean, the caller's builder is changed, and the text built so far goes
            // to the error log under the given tag.
            builder.append(e.toString())
            TLogger.e(tag, builder.toString())
        }

        @JvmStatic
        fun isCurrentElement(builder: HtmlTreeBuilder, name: String): Boolean {
            // The current element's normal name must equal name exactly for the result to be true.
            return builder.currentElement().normalName() == name
        }
    }
}
