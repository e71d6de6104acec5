/*
 * Runs one of three jobs chosen by taskId, casting input to the type that job needs. Task 0 drains
 * the stored heartbeats into a versioned JSON document and returns it as a gzipped, base64-encoded
 * string. Task 1 returns the result of calling b() on its input. Every other taskId, including
 * negative ones, reads and advances a stored counter.
 */
package background.task

import alarm.AlarmIdProvider
import android.util.Base64OutputStream
import androidx.work.impl.model.e_2
import com.google.firebase.heartbeatinfo.a_2
import com.google.firebase.remoteconfig.l_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.Callable
import java.util.zip.GZIPOutputStream

class BackgroundTask(@JvmField val input: Any?, @JvmField val taskId: Int) : Callable<Any?> {
    @Throws(IOException::class, JSONException::class)
    override fun call(): Any? = when (taskId) {
        // Gzipped, base64-encoded heartbeat payload
        0 -> {
            val heartbeatController = input as a_2
            // Locks the input, so reading the heartbeats and clearing them happen as one step for
            // any other code that synchronizes on the same object.
            synchronized(heartbeatController) {
                val linkedHashSet = heartbeatController.a.get()
                val arrayList = linkedHashSet.heartBeats
                linkedHashSet.clear()
                val jSONArray = JSONArray()
                for (element in arrayList) {
                    val element2 = JSONObject()
                    element2.put("agent", element.agent)
                    element2.put("dates", JSONArray(element.dates))
                    jSONArray.put(element2)
                }
                val entity = JSONObject()
                entity.put("heartbeats", jSONArray)
                entity.put("version", "2")
                val byteArrayOutputStream = ByteArrayOutputStream()
                val base64OutputStream = Base64OutputStream(byteArrayOutputStream, 11)
                // The gzip stream is nested inside the base64 stream, so the inner use block
                // closes it first and flushes the compressed bytes before the base64 stream
                // finishes; the result is base64 of the gzipped JSON.
                base64OutputStream.use {
                    GZIPOutputStream(base64OutputStream).use { gZIPOutputStream ->
                        gZIPOutputStream.write(entity.toString().toByteArray(Charsets.UTF_8))
                    }
                }
                byteArrayOutputStream.toString("UTF-8")
            }
        }
        1 -> (input as l_2).b()
        // Hands out the next alarm manager id and stores its successor
        else -> {
            val workDatabaseHelper = (input as AlarmIdProvider).workDatabase
            val longValue = workDatabaseHelper.r()
                .c("next_alarm_manager_id")
            // A stored 5 returns 5 and stores 6; a missing value returns 0 and stores 1;
            // Int.MAX_VALUE wraps the stored value to 0.
            var intValue = longValue?.toInt() ?: 0
            if (intValue == Int.MAX_VALUE) {
                intValue = 0
            } else {
                intValue++
            }
            workDatabaseHelper.r()
                .d(
                    e_2("next_alarm_manager_id", intValue.toLong())
                )

            longValue?.toInt() ?: 0
        }
    }
}
