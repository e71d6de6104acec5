/*
 * A clickable text span that keeps the parent span's click handling, then navigates through the
 * router with the EULA address passed as extra_url.
 */
package com.teltavik.book.login.fragment

import android.content.Context
import android.view.View
import com.evdetro.framework.core.utils.ColorClickableSpan
import router.ArouterNavigator

class EulaLinkSpan(
    context: Context,
    textColor: Int,
    underline: Boolean
) : ColorClickableSpan(context, textColor, underline) {

    override fun onClick(widget: View) {
        super.onClick(widget)
        ArouterNavigator.getInstance().build("").withString("extra_url","https://www.reader-site.example/eula").navigation()
    }
}
