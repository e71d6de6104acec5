package com.teltavik.book.main;

import app.prefs.UserProfileProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles the notification-permission result as a Boolean. It stores the request time and a 1/0
 * flag for whether permission was granted.
 */
public final class PrefsUpdateFunction implements Function1 {
    public final long timestamp;

    public PrefsUpdateFunction(long j) {
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj) {
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        UserProfileProvider userProfileProvider = new UserProfileProvider();
        // Indexes 16 and 15 must match the delegates being written.
        userProfileProvider.lastPermissionPostNotificationTimestamp$delegate.setValue(userProfileProvider, UserProfileProvider.$$delegatedProperties[16], Long.valueOf(this.timestamp));
        UserProfileProvider userProfileProvider2 = new UserProfileProvider();
        // The flag is set to 1 here and then overwritten below, so only the result-based value
        // remains.
        userProfileProvider2.applyPermissionPostNotification$delegate.setValue(userProfileProvider2, UserProfileProvider.$$delegatedProperties[15], 1);
        // obj must be a non-null Boolean, or the cast throws.
        if (((Boolean) obj).booleanValue()) {
            UserProfileProvider userProfileProvider3 = new UserProfileProvider();
            userProfileProvider3.applyPermissionPostNotification$delegate.setValue(userProfileProvider3, UserProfileProvider.$$delegatedProperties[15], 1);
        } else {
            UserProfileProvider userProfileProvider4 = new UserProfileProvider();
            userProfileProvider4.applyPermissionPostNotification$delegate.setValue(userProfileProvider4, UserProfileProvider.$$delegatedProperties[15], 0);
        }
        return Unit.INSTANCE;
    }
}
