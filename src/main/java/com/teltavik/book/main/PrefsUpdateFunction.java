/*
 * Records the result of a notification-permission request: invoke takes a Boolean grant result,
 * saves the timestamp given at construction as the last request time, and leaves the stored apply
 * flag at 1 for granted or 0 for denied.
 */
package com.teltavik.book.main;

import app.prefs.UserProfileProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefsUpdateFunction implements Function1 {
    public final long timestamp;

    public PrefsUpdateFunction(long j) {
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj) {
        UserProfileProvider userProfileProvider = new UserProfileProvider();
        userProfileProvider.setLastPermissionPostNotificationTimestamp(this.timestamp);
        UserProfileProvider userProfileProvider2 = new UserProfileProvider();
        userProfileProvider2.setApplyPermissionPostNotification(1);
        // obj must be a Boolean, or the cast throws; this last write decides the stored flag.
        if (((Boolean) obj).booleanValue()) {
            UserProfileProvider userProfileProvider3 = new UserProfileProvider();
            userProfileProvider3.setApplyPermissionPostNotification(1);
        } else {
            UserProfileProvider userProfileProvider4 = new UserProfileProvider();
            userProfileProvider4.setApplyPermissionPostNotification(0);
        }
        return Unit.INSTANCE;
    }
}
