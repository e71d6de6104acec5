/*
 * Checked-change listener that saves a switch's new state as the auto-pay setting through a
 * UserProfileProvider.
 */
package com.teltavik.book.setting;

import android.widget.CompoundButton;

import app.prefs.UserProfileProvider;

/**
 * 将开关状态写入 UserProfileProvider.isEnableAutoPay
 */
public final class SettingSwitchListener2 implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
        int defaultValue = SettingsActivity.DEFAULT_VALUE3;
        // A new provider is built on every change; nothing is kept between calls.
        UserProfileProvider provider = new UserProfileProvider();

        provider.setEnableAutoPay(isChecked);
    }
}
