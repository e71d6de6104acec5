/*
 * On each click, opens the privacy policy by passing its address to a router navigation as
 * extra_url.
 */
package listeners

import android.view.View
import router.ArouterNavigator

/**
 * 隐私协议跳转: opens the privacy policy page, as the login screen's privacy link does.
 */
class PrivacyClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ArouterNavigator.getInstance().build("").withString("extra_url", "https://www.reader-site.example/policy").navigation()
    }
}
