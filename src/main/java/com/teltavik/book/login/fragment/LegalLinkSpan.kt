/*
 * A clickable text span that runs the parent click handling, then opens a legal page through the
 * router, choosing the privacy policy or the EULA address from mode.
 */
package com.teltavik.book.login.fragment

import android.content.Context
import android.view.View
import com.evdetro.framework.core.utils.ColorClickableSpan
import router.ArouterNavigator

/**
 * 隐私协议跳转
 */
class LegalLinkSpan(
    context: Context,
    textColor: Int,
    underline: Boolean,
    val mode: Int
) : ColorClickableSpan(context, textColor, underline) {

    // 0:Privacy  1:EULA
    override fun onClick(widget: View) {
        super.onClick(widget)
        // Only 0 selects the privacy policy; every other value, not just 1, falls to the EULA
        // address.
        when(mode){
            0 -> ArouterNavigator.getInstance().build("").withString("extra_url","https://www.reader-site.example/policy").navigation()
            else -> ArouterNavigator.getInstance().build("").withString("extra_url","https://www.reader-site.example/eula").navigation()
        }
    }
}
