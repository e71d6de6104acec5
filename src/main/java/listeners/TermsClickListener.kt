/*
 * On each click, opens the terms page by handing its address to the router as extra_url.
 */
package listeners

import android.view.View
import router.ArouterNavigator

/**
 * 用户协议跳转: opens the terms of service (EULA) page, as the login screen's terms link does.
 */
class TermsClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ArouterNavigator.getInstance().build("").withString("extra_url", "https://www.reader-site.example/eula").navigation()
    }
}
