package crashlytics

import android.app.ActivityManager
import android.content.Context
import com.google.firebase.crashlytics.internal.model.s0_2

object ProcessDetails {
    fun buildProcessInfo(
        processName: String,
        runningProcessInfo: Int,
        lowestImportanceProcess: Int = 0
    ): s0_2 = s0_2.a_2().run {
        this.a = processName
        this.b = runningProcessInfo
        this.c = lowestImportanceProcess
        // d is always false here; only getSameUidProcesses sets it true, for the app's own process
        // name.
        this.d = false
        this.a()
    }

    fun getSameUidProcesses(context: Context): ArrayList<s0_2> {
        val appUid = context.applicationInfo.uid
        val appProcessName = context.applicationInfo.processName
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list yields an empty result, not an error.
        val runningAppProcesses = am?.runningAppProcesses.orEmpty()
        return runningAppProcesses.toMutableList()
            .filter { p -> p.uid == appUid }
            .map {
                s0_2.a_2().run {
                    // One process with a null name aborts the whole call with
                    // NullPointerException.
                    a = it.processName ?: throw NullPointerException("Null processName")
                    b = it.pid
                    c = it.importance
                    d = (it.processName == appProcessName)
                    a()
                }
            }.toCollection(arrayListOf())
    }
}
