package com.teltavik.book.setting;

import android.widget.CompoundButton;

import kotlin.reflect.KProperty;

import app.prefs.UserProfileProvider;

/**
 * 将开关状态写入 UserProfileProvider 的第三个委托属性
 */
public final class SettingSwitchListener2 implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
        int defaultValue = SettingsActivity.DEFAULT_VALUE3;
        UserProfileProvider provider = new UserProfileProvider();

        // delegates[2] must be the property behind isEnableAutoPay; a mismatched or missing index
        // breaks the write.
        KProperty<Object> property = UserProfileProvider.delegates[2];
        Boolean value = isChecked;
        provider.isEnableAutoPay.setValue(provider, property, value);
    }
}
