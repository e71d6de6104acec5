/*
 * Marker interface extending ARouter's IProvider, declaring no members of its own.
 */
package com.teltavik.book.setting.export

import com.alibaba.android.arouter.facade.template.IProvider

interface SettingService : IProvider
