// Stand-in for firebase-config-interop's rollouts types (not served by Maven Central).
package com.google.firebase.remoteconfig.interop.rollouts;

public interface RolloutsStateSubscriber {
    void onRolloutsStateChanged(RolloutsState rolloutsState);
}
