/*
 * Builds Crashlytics ProcessDetails records, either from explicit values or from the running
 * processes that share the app's uid. getSameUidProcesses asks ActivityManager for running
 * processes, keeps those with the app's uid, and maps each one to a record. It marks as default
 * the record whose name equals the app's own process name.
 */
package crashlytics

import android.app.ActivityManager
import android.content.Context
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application

object ProcessDetails {
    fun buildProcessInfo(
        processName: String,
        runningProcessInfo: Int,
        lowestImportanceProcess: Int = 0
    ): Application.ProcessDetails = Application.ProcessDetails.builder().run {
        setProcessName(processName)
        setPid(runningProcessInfo)
        setImportance(lowestImportanceProcess)
        // defaultProcess is always false here; only getSameUidProcesses sets it true, for the app's
        // own process name.
        setDefaultProcess(false)
        build()
    }

    fun getSameUidProcesses(context: Context): ArrayList<Application.ProcessDetails> {
        val appUid = context.applicationInfo.uid
        val appProcessName = context.applicationInfo.processName
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager, or a null process list, yields an empty result rather than an
        // error.
        val runningAppProcesses = am?.runningAppProcesses.orEmpty()
        return runningAppProcesses.toMutableList()
            .filter { p -> p.uid == appUid }
            .map {
                Application.ProcessDetails.builder().run {
                    // One matching process with a null name aborts the whole call with a
                    // NullPointerException.
                    setProcessName(it.processName ?: throw NullPointerException("Null processName"))
                    setPid(it.pid)
                    setImportance(it.importance)
                    setDefaultProcess(it.processName == appProcessName)
                    build()
                }
            }.toCollection(arrayListOf())
    }
}
