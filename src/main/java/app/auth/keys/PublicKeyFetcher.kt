/*
 * Runs as a Runnable that downloads a JSON document from url, stores the string found under kid in
 * the shared result holder, and then wakes one thread waiting on condition. The lock and condition
 * are shared with that waiting thread, and result is how the value reaches it. Because
 * Condition.signal does not queue, the waiter must already be in await when the finally block
 * runs, or it will miss the signal.
 */
package app.auth.keys

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class PublicKeyFetcher(
    private val url: URL,
    private val result: Ref.ObjectRef<String>,
    private val kid: String,
    private val lock: ReentrantLock,
    private val condition: Condition,
) : Runnable {

    override fun run() {
        val connection = url.openConnection() as HttpURLConnection

        // Try-catch and ensure that the connection will be properly closed and the waiting thread
        // will be signalled.
        try {
            val response = connection.inputStream.bufferedReader().readText()
            connection.inputStream.close()
            // optString returns an empty string instead of throwing when kid is absent, so a
            // missing key still overwrites result.
            result.element = JSONObject(response).optString(kid)
        } catch (e: Exception) {
            // Failures are only logged, and result keeps whatever value it held before.
            Log.d(
                PublicKeyFetcher::class.java.name,
                e.message ?: "Error getting public key",
            )
        } finally {
            connection.disconnect()
            // signal is only legal while holding the lock, hence withLock; it sits in finally so
            // the waiter is woken on failure too.
            lock.withLock { condition.signal() }
        }
    }
}
