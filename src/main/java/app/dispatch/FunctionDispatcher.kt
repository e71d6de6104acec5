/*
 * Wraps one captured object and a case number as a no-argument function. Each call to invoke casts
 * the captured object to the type its case expects and does that case's work. If the case number
 * and the object's type don't match, the cast throws ClassCastException. Most cases run side
 * effects and return Unit. Cases 1, 8 and 9 and the fallback branch return an object instead. The
 * instance holds no mutable state, so every invoke redoes the work from scratch.
 */
package app.dispatch

import com.alibaba.android.arouter.launcher.ARouter
import androidx.activity.ComponentActivity
import com.airbnb.mvrx.withState
import com.teltavik.book.base.share.book.FragmentCallback
import com.teltavik.book.setting.SettingsActivity
import com.teltavik.book.story.category.BookCategoryAction
import com.teltavik.book.story.category.fragment.BookCategoryFragment
import com.teltavik.book.story.detail.BookInfoFragment
import com.teltavik.book.story.detail.comment.fragment.CommentFragment
import com.teltavik.book.story.search.SearchAction
import com.teltavik.book.story.search.fragment.SearchFragment
import com.teltavik.book.strings.R
import com.teltavik.book.webview.DrateTixWebViewActivity
import com.evdetro.framework.core.utils.ToastUtils
import app.settings.layout.PreferenceSwitchesBinding
import app.webview.WebErrorHelper
import app.book.api.StoryHelper
import java.net.InetAddress
import network.NetworkDns
import okhttp3.dnsoverhttps.DnsOverHttps
import okhttp3.HttpUrl.Companion.toHttpUrl
import session.SessionHolder
import session.SessionStore
import views.ViewVisibilityUtils
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView

/**
 * Runs one of several captured callbacks, picked by [caseId].
 */
class FunctionDispatcher(
    val captured: Any,
    val caseId: Int,
) : () -> Any? {

    /**
     * The return type is Any? because branches yield either Unit or an object, so callers that
     * need a value must cast it themselves.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val activity = captured as DrateTixWebViewActivity
                activity.loadInitialUrl()
                Unit
            }
            // Returns the activity's back-press dispatcher itself; nothing is dispatched or run
            // here.
            1 -> (captured as ComponentActivity).onBackPressedDispatcher
            2 -> {
                val activity = captured as SettingsActivity
                // The binding cast throws if the activity's views are a different binding type.
                // The steps run in order: hide the logout view, log out, show the toast, then
                // close the settings screen.
                ViewVisibilityUtils.hide((activity.views as PreferenceSwitchesBinding).tvLogout)
                activity.loginService.logout()
                ToastUtils.showShort(R.string.logout_success)
                activity.finish()
                Unit
            }
            3 -> {
                val binding = captured as BookCategoryFragment
                val viewModel = binding.viewModel
                // Category and title are read when invoke runs, so the request uses the fragment's
                // values at call time.
                viewModel.handleAction(
                    BookCategoryAction.GetBooksAction(
                        category = binding.getCategory(),
                        title = binding.getTitle()
                    )
                )
                Unit
            }
            4 -> {
                val fragment = captured as BookInfoFragment
                // Hands the view model to withState together with a FragmentCallback built from
                // this fragment and the number 5. FragmentCallback decides what is done with the
                // state.
                withState(fragment.viewModel, FragmentCallback(fragment, 5))
                Unit
            }
            5 -> {
                val binding = captured as CommentFragment
                // requireContext throws if the fragment is detached. A logged-out user is routed
                // to "/login/main" and no dialog opens, so the comment dialog appears only on a
                // later call after login.
                if (StoryHelper.loginService.isLoggedIn(binding.requireContext())) {
                    binding.showCommentDialog()
                } else {
                    ARouter.getInstance().build("/login/main").navigation()
                }
                Unit
            }
            6 -> {
                val searchFragment = captured as SearchFragment
                searchFragment.viewModel.onAction(SearchAction.GetDefaultData)
                Unit
            }
            7 -> {
                val reload = captured as WebErrorHelper
                // Runs whatever function the helper currently stores in reload.
                reload.reload.invoke()
                Unit
            }
            8 -> {
                val networkDns = captured as NetworkDns
                // Fixed bootstrap addresses let the DNS-over-HTTPS host be reached without a lookup.
                // Returns the built resolver, not Unit, so callers of this case get a value.
                DnsOverHttps.Builder()
                    .client(networkDns.clientBuilder.build())
                    .url("https://dns.google/dns-query".toHttpUrl())
                    .bootstrapDnsHosts(
                        arrayOf(
                            InetAddress.getByName("8.8.4.4"),
                            InetAddress.getByName("8.8.8.8")
                        ).toList()
                    )
                    .post(true)
                    .includeIPv6(false)
                    .build()
            }
            9 -> {
                val overlayView = captured as BalloonAnchorOverlayView
                // Yields the runtime class's canonical name, or "" when the class has none, as
                // with anonymous or local classes.
                overlayView.javaClass.canonicalName ?: ""
            }
            else -> {
                // Handles every case number other than 0 to 9, including negatives. Each call
                // builds a new SessionStore from the holder's config and cookie store.
                val block = captured as SessionHolder
                SessionStore(block.config, block.cookieStore)
            }
        }
    }
}
