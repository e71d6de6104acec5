/*
 * Settings service registered with ARouter at "/setting/service" so it can be looked up by path;
 * its init hook does nothing.
 */
package com.teltavik.book.setting

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.setting.export.SettingService

@Route(path = "/setting/service", name = "设置服务")
class SettingServiceImpl : SettingService {
    override fun init(context: Context?) {
    }
}
