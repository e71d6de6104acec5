/*
 * Makes a clickable span that first runs the base span's click handling and then opens a policy
 * page through ARouter. It passes the page address under the extra_url key, which is the same key
 * the web view activity's injector reads into its url.
 */
package com.teltavik.book.user.subscribe.fragment

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import android.view.View
import com.evdetro.framework.core.utils.ColorClickableSpan

/**
 * 用户服务协议点击事件
 */
class PrivacyPolicySpan(context: Context,
                        textColor: Int,
                        underlined: Boolean) : ColorClickableSpan(context, textColor, underlined) {
  override fun onClick(widget: View) {
    super.onClick(widget)
    ARouter.getInstance().build("").withString("extra_url",
        "https://www.app.example/policy").navigation()
  }
}
