/*
 * Adapts CompoundButton's two-argument callback to a one-argument hook, so subclasses implement
 * only switchChanged and never see which button fired.
 */
package com.teltavik.book.setting

import android.widget.CompoundButton

/**
 * Switch listener for the settings rows: hands only the new checked state to switchChanged.
 */
abstract class SettingSwitchListener : CompoundButton.OnCheckedChangeListener {
    abstract fun switchChanged(isChecked: Boolean)

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        switchChanged(isChecked)
    }
}
