// Stand-in for firebase-config-interop's rollouts types (not served by Maven Central).
package com.google.firebase.remoteconfig.interop.rollouts;

import java.util.Set;

public final class RolloutsState {
    private final Set<RolloutAssignment> rolloutAssignments;

    public RolloutsState(Set<RolloutAssignment> rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    public Set<RolloutAssignment> getRolloutAssignments() {
        return rolloutAssignments;
    }
}
