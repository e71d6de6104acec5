/*
 * Handles page-load failures for a web view activity and is tied to that activity's lifecycle
 * through LifecycleHelper. showError hides the web view and shows the empty view in its place,
 * filled with the network-error image, the load-error tip and a retry button. Pressing retry
 * invokes a new FunctionDispatcher built with this helper and code 7.
 */
package app.webview

import android.view.View
import app.dispatch.FunctionDispatcher
import com.teltavik.book.base.R
import com.teltavik.book.base.ui.CommonEmptyView
import com.teltavik.book.webview.DrateTixWebViewActivity
import com.teltavik.book.webview.NovelWebView
import helper.LifecycleHelper

internal class WebErrorHelper(
    lifecycleOwner: DrateTixWebViewActivity,
    val webView: NovelWebView,
    val errorView: CommonEmptyView,
    val reload: FunctionDispatcher
) : LifecycleHelper(lifecycleOwner) {

    fun showError() {
        // The web view is hidden before the error state is filled, so the two views are never
        // visible at the same time.
        webView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        CommonEmptyView.showState(
            errorView ,
            R.mipmap.ic_net_error ,
            com.teltavik.book.strings.R.string.web_view_page_load_error_tip ,
            com.teltavik.book.strings.R.string.common_retry ,
            null ,
            null ,
            FunctionDispatcher(this , 7)::invoke
        )
    }
}
