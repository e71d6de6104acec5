// Stand-in for Firebase Crashlytics' UserMetadata (firebase-crashlytics is not served by Maven
// Central): keeps the rollout assignments in memory.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.ArrayList;
import java.util.List;

public final class UserMetadata {
    private final List<RolloutAssignment> rolloutAssignments = new ArrayList<>();

    /** Replaces the stored assignments; returns false when they are unchanged. */
    public boolean updateRolloutsState(List<RolloutAssignment> assignments) {
        synchronized (rolloutAssignments) {
            if (rolloutAssignments.equals(assignments)) {
                return false;
            }
            rolloutAssignments.clear();
            rolloutAssignments.addAll(assignments);
            return true;
        }
    }
}
