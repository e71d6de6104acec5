package com.teltavik.book.setting;

import android.widget.CompoundButton;

import kotlin.reflect.KProperty;

import app.prefs.UserProfileProvider;

/**
 * 将开关状态写入 UserProfileProvider 的第一个委托属性
 */
public final class SettingSwitchListener0 implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
        int defaultValue = SettingsActivity.DEFAULT_VALUE3;
        UserProfileProvider provider = new UserProfileProvider();

        // delegates[0] must be the property behind isEnableNotification; a mismatched or missing
        // index breaks the write.
        KProperty<Object> property = UserProfileProvider.delegates[0];
        Boolean value = isChecked;
        provider.isEnableNotification.setValue(provider, property, value);
    }
}
