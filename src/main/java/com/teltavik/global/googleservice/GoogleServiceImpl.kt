/*
 * Reads the Google Play install referrer until a source has been stored, and fetches the
 * advertising ID on demand. init looks for a referrer source first in memory, then in
 * ReferrerPreferences, and only when both are empty opens an InstallReferrerClient with this
 * object as listener. The setup callback parses utm_ parameters from the referrer string and
 * stores them in fields, preferences and SharedStrings. It then reports them through the
 * TrackingReporter, closes the client and, for retryable responses, schedules a new connection on
 * the main thread. fetchGAId binds to the advertising-ID service directly and falls back to
 * reflective AdvertisingIdClient calls when that gives no ID.
 */
package com.teltavik.global.googleservice

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import com.evdetro.framework.core.utils.ThreadUtils
import app.globals.SharedStrings
import app.prefs.ReferrerPreferences
import campaign.TrackingReporter
import java.lang.reflect.Constructor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withTimeout

/**
 * Serves as its own referrer listener, and as a CoroutineScope whose context comes from the scope
 * field.
 */
class GoogleServiceImpl(val config: TrackingReporter) : GoogleService, InstallReferrerStateListener,
    CoroutineScope {
    companion object {
        private const val TAG = "tag_google_service"
    }

    @Volatile
    var isReady = false

    var referrerClient: InstallReferrerClient? = null
    var setupResult = 0

    /**
     * The IO dispatcher plus a SupervisorJob, so one failing child coroutine does not cancel its
     * siblings or the scope.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * In-memory copies of the parsed referrer values. An empty referrerSource is what makes init
     * consult preferences.
     */
    var referrerSource: String = ""
    var referrerContent: String = ""
    var referrerCampaign: String = ""
    /**
     * Set to true only after a successful OK read, before the fields and preferences are written.
     */
    val referrerReceived: AtomicBoolean = AtomicBoolean(false)

    override fun init() {
        // A non-empty source means this instance already has a referrer, so init does nothing.
        if (referrerSource.length <= 0) {
            referrerSource = ReferrerPreferences().gpReferrerSource.toString()
            // Connects only when preferences also hold no source, so a stored source skips the
            // lookup entirely.
            if (referrerSource.length <= 0) {
                connectInstallReferrer()
            }
        }
    }

    /**
     * Build connection object and establish connection
     */
    private fun connectInstallReferrer() {
        // check Google Play service
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            AppContext.getAppContext(),
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )
        // Without Play services the method returns before creating a client, and nothing schedules
        // a retry.
        if (code != ConnectionResult.SUCCESS) {
            // has error
            return
        }

        referrerClient = InstallReferrerClient.newBuilder(AppContext.getAppContext()).build()

        // The result arrives asynchronously in onInstallReferrerSetupFinished, which also closes
        // this client.
        referrerClient?.startConnection(this)
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        var reconnect = false
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    // Successful connection, get properties
                    val response: ReferrerDetails? = referrerClient?.installReferrer
                    // 获取到的值可能是: utm_source=admarket&utm_medium=cpc&utm_term=a&utm_content=b&utm_campaign=c
                    val url: String? = response?.installReferrer
                    // The pattern [\w-]* stops at the first character that is not a letter, digit,
                    // underscore or hyphen, so utm_source=ad%20x yields ad. A missing utm_source
                    // yields gp, while the other three values default to an empty string.
                    val source = Regex("utm_source=([\\w-]*)").find(url ?: "")?.groupValues?.get(1) ?: "gp"
                    val content = Regex("utm_content=([\\w-]*)").find(url ?: "")?.groupValues?.get(1) ?: ""
                    val campaign = Regex("utm_campaign=([\\w-]*)").find(url ?: "")?.groupValues?.get(1) ?: ""
                    val medium = Regex("utm_medium=([\\w-]*)").find(url ?: "")?.groupValues?.get(1) ?: ""

                    // Click timestamp, returned in seconds
                    val referrerClickTime = response?.referrerClickTimestampSeconds

                    // Installation start timestamp, returned in seconds
                    val appInstallTime = response?.installBeginTimestampSeconds

                    LogUtils.logVerbose(TAG)


                    referrerReceived.set(true)

                    referrerSource = source
                    referrerContent = content
                    referrerCampaign = campaign

                    // save referrer data
                    ReferrerPreferences().gpReferrerSource = source
                    // Each write builds a fresh ReferrerPreferences object.
                    ReferrerPreferences().gpReferrerContent = content
                    ReferrerPreferences().gpReferrerCampaign = campaign
                    ReferrerPreferences().gpReferrerMedium = medium
                    // The raw referrer string is kept as well, or an empty string when none was
                    // returned.
                    ReferrerPreferences().gpReferrerUrl = url ?: ""

                    // save the data to the static field
                    SharedStrings.gPReferrerSource = referrerSource
                    SharedStrings.gPReferrerCampaign = referrerCampaign
                    SharedStrings.gPReferrerMedium = medium

                    // Track GP campaign data
                    config.trackCampaign(
                        referrerClickTime ?: System.currentTimeMillis(),
                        url,
                        source,
                        content,
                        medium,
                        appInstallTime ?: System.currentTimeMillis(),
                        campaign
                    )
                } catch (e: RemoteException) {
                    // Only RemoteException is caught, and it sets the retry flag. Any other
                    // exception escapes the callback and skips the endConnection below.
                    Log.e(TAG, "Install Referrer read e:$e")
                    // Try again next time
                    reconnect = true
                }
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                // API not available on the current Play Store app.
                LogUtils.logVerbose(TAG)
                // FEATURE_NOT_SUPPORTED is treated as final, so no new connection follows.
                reconnect = false
            }
            InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {
                // API error
                LogUtils.logVerbose(TAG)
                // A developer error, an unavailable service and a disconnected service all lead to
                // a retry, and each retry starts again from connectInstallReferrer.
                reconnect = true
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                // API not available due to service unavailable.
                LogUtils.logVerbose(TAG)
                reconnect = true
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> {
                // InstallReferrerServiceDisconnected
                LogUtils.logVerbose(TAG)
                reconnect = true
            }
            else -> {
                LogUtils.logVerbose(TAG)
                // Unknown response codes are treated as final, like FEATURE_NOT_SUPPORTED.
                reconnect = false
            }
        }

        // The client is closed and dropped for every response code, so each retry builds a new
        // client.
        referrerClient?.endConnection()
        referrerClient = null

        if (reconnect) {
            // The retry is posted to the main thread instead of running inside this callback, and
            // it repeats the Play services check as well.
            ThreadUtils.runOnMainThread {
                connectInstallReferrer()
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        // A service disconnect is only logged. Reconnection happens only through the setup
        // callback's retry flag.
        LogUtils.logVerbose(TAG)
    }

    /**
     * Returns the ID read through the service binding, or else the result of the reflective
     * fallback.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun fetchGAId(): String? {
        var adTrackingId: String? = null

        val context = AppContext.getAppContext()

        var gpsInfo: GpsInfo? = null
        try {
            // Throws when the Play Store package is absent; the outer catch then leaves gpsInfo
            // null.
            context.packageManager.getPackageInfo("com.android.vending", 0)

            val conn = GpsServiceConnection()
            val intent = Intent("com.google.android.gms.ads.identifier.service.START")
            intent.setPackage("com.google.android.gms")

            // When bindService returns false nothing is bound, so no unbind is attempted. After a
            // successful bind, finally unbinds even if reading the ID throws.
            if (context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
                try {
                    val ads = AdInfoProxy(conn.awaitBinder())
                    gpsInfo = GpsInfo(ads.getId(), ads.isLimitAdTrackingEnabled())
                } catch (e: Exception) {
                    Log.e(TAG, "getGPSInfo, e:$e")
                } finally {
                    context.unbindService(conn)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "getGPSInfo, e:$e")
        }

        adTrackingId = gpsInfo?.gaid

        LogUtils.logVerbose(TAG)

        // A null or empty ID from the binding path falls through to the reflection path.
        if (!adTrackingId.isNullOrEmpty()) {
            return adTrackingId
        }

        // The fallback runs inside withTimeout with a 12000 ms limit.
        return withTimeout(12 * 1000L) {
            val youtubeGAid = getGAidByGpsSdk(context)

            LogUtils.logVerbose(TAG)

            youtubeGAid
        }
    }

    /**
     * Resolved by name through Class.forName, so these classes need not be on the compile
     * classpath.
     */
    private val INIT_INFO_CLASS_NAME = "com.google.android.gms.ads.identifier.AdvertisingIdClient\$Info"
    private val INIT_CLIENT_CLASS_NAME = "com.google.android.gms.ads.identifier.AdvertisingIdClient"

    suspend fun getGAidByGpsSdk(context: Context): String? {
        // Starts as an empty String. Step two replaces it with the Info returned by
        // getAdvertisingIdInfo when that call succeeds.
        var ai: Any = ""
        try {
            val infoClass = Class.forName(INIT_INFO_CLASS_NAME)
            val cons: Constructor<*> = infoClass.getDeclaredConstructor(String::class.java, Boolean::class.java)
            cons.isAccessible = true
            // A placeholder Info built with an empty ID and false, kept only if the real lookup
            // fails.
            ai = cons.newInstance("", false)
        } catch (e: Exception) {
        }

        try {
            val clientClass = Class.forName(INIT_CLIENT_CLASS_NAME)
            val method = clientClass.getDeclaredMethod("getAdvertisingIdInfo", Context::class.java)
            method.isAccessible = true
            // Static method, hence the null receiver. getAdvertisingIdInfo blocks while it
            // contacts Play services.
            ai = method.invoke(null, context)
        } catch (e: Exception) {
        }

        try {
            val infoClass = Class.forName(INIT_INFO_CLASS_NAME)
            val getId = infoClass.getMethod("getId")
            getId.isAccessible = true
            // If ai is still the String, invoke throws and the catch returns an empty string. Null
            // is returned only when getId itself returns null.
            return getId.invoke(ai)?.toString()
        } catch (e: Exception) {
            return ""
        }
    }
}
