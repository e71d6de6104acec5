package crashlytics

import android.util.Log
import m8.b_2
import m8.m_2
import m8.o_2
import r9.c_2
import r9.f_2

class CrashlyticsRolloutsListener(val userMetadata: o_2) : f_2 {

    override fun a(rolloutsState: c_2) {
        var assignments = rolloutsState.a
        val timestamp = assignments.map {
            b_2(
                it.c(),
                it.a(),
                it.b().let { value ->
                    // Values longer than 256 characters are truncated
                    if (value.length > 256)
                        value.substring(0, 256)
                    else value
                },
                it.e(),
                it.d()
            )
        }
        // Locking on f keeps the update and the f.a() snapshot together, so the persisted state
        // matches this update.
        synchronized(userMetadata.f) {
            // When f.b returns false, nothing is queued for persistence.
            if (userMetadata.f.b(timestamp)) {
                val rolloutsStateToPersist = userMetadata.f.a()
                userMetadata.b.a(m_2(userMetadata, rolloutsStateToPersist))
            }
        }

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
