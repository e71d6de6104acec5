package com.teltavik.book.user.subscribe.fragment

import android.content.Context
import android.view.View
import com.evdetro.framework.core.utils.ColorClickableSpan
import m2.a_2

/**
 * 用户服务协议点击事件
 */
class PrivacyPolicySpan(context: Context,
                        textColor: Int,
                        underlined: Boolean) : ColorClickableSpan(context, textColor, underlined) {
  override fun onClick(widget: View) {
    super.onClick(widget)
    a_2.c()
    a_2.b("").withString("extra_url",
        "https://www.app.example/policy").navigation()
  }
}
