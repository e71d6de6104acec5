// Stand-in for com.google.firebase.remoteconfig.ConfigUpdate (Firebase Remote Config, not served
// by the registry): the keys a real-time update changed.
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdate {
    Set<String> getUpdatedKeys();
}
