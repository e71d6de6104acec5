/*
 * Copies Remote Config rollout assignments into Crashlytics user metadata each time the rollouts
 * state changes. Each assignment is rebuilt as a Crashlytics RolloutAssignment with its parameter
 * value capped in length, the whole list goes to UserMetadata in one call, and a debug line is
 * logged when the FirebaseCrashlytics tag allows it.
 */
package crashlytics

import android.util.Log
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

class CrashlyticsRolloutsListener(val userMetadata: UserMetadata) : RolloutsStateSubscriber {

    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        var assignments = rolloutsState.rolloutAssignments
        val timestamp = assignments.map {
            RolloutAssignment.create(
                it.rolloutId,
                it.parameterKey,
                it.parameterValue.let { value ->
                    // Values longer than 256 characters are truncated
                    if (value.length > 256)
                        // For example, a 300-character value keeps characters 0 to 255, while a
                        // value of exactly 256 passes through unchanged.
                        value.substring(0, 256)
                    else value
                },
                it.variantId,
                it.templateVersion
            )
        }
        // UserMetadata locks its rollouts state for the update, and an unchanged state is not
        // stored again.
        userMetadata.updateRolloutsState(timestamp)

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
