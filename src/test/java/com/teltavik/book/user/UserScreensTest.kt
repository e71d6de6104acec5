/*
 * Robolectric tests of the login, Me, profile, messages, orders and subscription screens, each run
 * against the stub server that StubServerRule starts before and stops after every test. Screens
 * open through their ARouter routes with open, or from a recorded intent with started, and signIn
 * sets up a logged-in account as the login screen would after a provider token. Network and view
 * model work finishes asynchronously, so every check polls through waitUntil, which idles the main
 * looper between short sleeps. The After hook logs out and resets LoginManager.testToken, so each
 * test starts logged out with no token set.
 */
package com.teltavik.book.user

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.net.Uri
import app.message.BookUpdateMessageItem
import app.message.NewBookMessageItem
import app.message.TextMessageItem
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.login.LoginViewModel
import com.teltavik.book.login.LoginViewState
import com.teltavik.book.login.data.ThirdType
import com.teltavik.book.user.api.UserApi
import com.teltavik.book.user.message.MessageFragment
import com.teltavik.book.user.export.data.OrderInfo
import com.teltavik.book.user.order.fragment.OrderListFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import network.ServiceCreator
import app.api.PaymentApi
import com.teltavik.book.user.export.data.CreateOrderBody
import com.teltavik.book.user.export.data.VerifyOrderBody
import result.ApiResult
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.AppTestRunner
import com.evdetro.framework.core.utils.AppContext
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.user.me.MeFragment
import com.teltavik.book.user.me.MeUserView
import com.teltavik.book.user.me.ProfileFragment
import com.airbnb.mvrx.withState
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServerRule
import user.store.AccountPrefs

// The manifest's App hosts, with its providers; the screens open by their routes against the stub server.
@RunWith(AppTestRunner::class)
class UserScreensTest {

    @get:Rule
    val backend = StubServerRule()
    /**
     * A getter rather than a copy, because the rule assigns its lateinit server only in before,
     * after this instance is made.
     */
    private val server get() = backend.server

    @After
    fun stop() {
        (ARouter.getInstance().build("/login/service").navigation() as LoginService).logout()
        // Delivers the logged-out user the logout posts, before the looper is reset.
        shadowOf(Looper.getMainLooper()).idle()
        // Reset so a test that sets no token gets the default answer, which the default-login test
        // expects to fail.
        com.facebook.login.LoginManager.testToken = null
    }

    /** Opens the route as the app does and starts the activity it asked for. */
    private fun open(path: String): Activity {
        // navigation() only starts the activity through the application, which Robolectric records
        // instead of creating it.
        ARouter.getInstance().build(path).navigation()
        return started(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    private fun started(intent: Intent): Activity {
        // The class comes from the name ARouter put in the intent's component, so the cast cannot
        // be checked.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent)
        // The theme is set on the instance before setup, so AppCompat views inflate during
        // onCreate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // setup drives the activity through create, start and resume before the clock is moved on.
        return controller.setup().get().also {
            // Past the clicks' throttles, counted from the clock's start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
    }

    /** Signs in as the login screen does once the provider has answered with a token. */
    private fun signIn() {
        // Calls the view model's success callback directly with a fixed token, skipping the login
        // screen and the provider.
        LoginViewModel(LoginViewState()).authCallback.onSuccess(ThirdType.FACEBOOK, "facebook-token")
        // A new AccountPrefs is read on every poll, so the stored session is seen once the
        // server's answer is saved.
        waitUntil("signed in") { AccountPrefs().loggedIn }
    }

    /**
     * Fetches the profile from the server each call; the cast and !! throw if the call fails or
     * returns no data.
     */
    private fun profile() = runBlocking {
        ((ServiceCreator.create(UserApi::class.java).getProfile() as ApiResult.Success).value.data)!!
    }

    /**
     * Up to 800 polls 25 ms apart, about 20 seconds of sleeping, then an AssertionError naming
     * what never happened.
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        repeat(800) {
            // Idling first runs work posted to the main thread before the check reads the views.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Each call hosts a new MeFragment in its own bare activity, so it loads the user from the
     * server again.
     */
    private fun meTab(): MeFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()
        val me = MeFragment()
        // commitNow attaches the fragment synchronously, so requireView works as soon as this
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, me).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return me
    }

    private fun MeFragment.shown(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun loginWithTheStandInsTestAccountStoresTheSessionAndMeShowsTheServersUser() {
        // Set before the click so LoginManager answers the login with this token.
        com.facebook.login.LoginManager.testToken = "facebook-token"
        val login = open("/login/main")
        login.findViewById<android.view.View>(com.teltavik.book.login.R.id.facebook_login_btn).performClick()
        // The login screen finishes only after a successful sign-in.
        waitUntil("login finishes") { login.isFinishing }

        // 20001 is the account id the server gives for this token; Me shows the same id below.
        assertEquals(20001L to true, AccountPrefs().userId to AccountPrefs().loggedIn)
        val me = meTab()
        waitUntil("me shows the user") { me.shown(R.id.user_name_tv) == "Reader" }
        assertEquals("20001", me.shown(R.id.id_tv))
    }

    @Test
    fun meMarksTheMessagesIconWhileTheServerCountsUnreadMessages() {
        signIn()
        val icon = meTab().requireView().findViewById<ImageView>(R.id.message_iv)
        // Compares the resource the icon's drawable was made from with the unread icon.
        waitUntil("unread mark") { shadowOf(icon.drawable).createdFromResId == com.teltavik.book.base.R.drawable.ic_message_unread }
    }

    @Test
    fun aVipClaimsTodaysCoinsFromMesVipCard() {
        signIn()
        runBlocking { // a subscription the server has verified (bought elsewhere: here billing answers unpaid)
            val api = ServiceCreator.create(PaymentApi::class.java)
            // Creating and verifying an order makes the account VIP on the server before Me loads.
            val order = (api.createOrder(CreateOrderBody("vip_week", false, "")) as ApiResult.Success).value.data!!
            api.verifyOrder(VerifyOrderBody(order.orderID, "vip_week", "token", "GPA.1"))
        }
        val me = meTab()
        val card = me.requireView().findViewById<View>(R.id.get_vip_coin_cl)
        // The card must be on screen and offer 20 coins before the tap.
        waitUntil("today's coins offered") { card.isShown && me.shown(R.id.vip_coin_tv) == "20" }
        card.performClick()
        // 50 is the starting balance of 30 plus the 20 claimed coins.
        waitUntil("coins claimed") { me.shown(R.id.coin_value_tv) == "50" }
    }

    @Test
    fun loginWithTheStandInsDefaultShowsTheFailure() {
        // testToken is null here after stop, so the login fails.
        val login = open("/login/main")
        login.findViewById<android.view.View>(com.teltavik.book.login.R.id.facebook_login_btn).performClick()
        waitUntil("failure toast") { ShadowToast.getTextOfLatestToast() == "Login failed, please try again" }
        assertEquals(false, AccountPrefs().loggedIn)
    }

    @Test
    fun loginTheServerRefusesShowsTheFailureOnce() {
        com.facebook.login.LoginManager.testToken = " " // the provider's token, blank to the server
        val login = open("/login/main")
        login.findViewById<View>(com.teltavik.book.login.R.id.facebook_login_btn).performClick()
        waitUntil("failure toast") { ShadowToast.getTextOfLatestToast() == "Login failed, please try again" }
        // The pause and idle give any second failure toast time to appear before the count of 1 is
        // checked.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1 to false, ShadowToast.shownToastCount() to AccountPrefs().loggedIn)
    }

    @Test
    fun profileEditReachesTheServerAndShowsOnMe() {
        signIn()
        val me = meTab()
        waitUntil("me shows the user") { me.shown(R.id.user_name_tv) == "Reader" }
        me.requireView().findViewById<View>(R.id.user_view).performClick()
        // The user view's click starts the profile activity, which started then builds.
        val profile = started(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        profile.findViewById<EditText>(R.id.et_nickname).setText("Rita")
        // The female choice is saved as sex 2, which the server returns below.
        profile.findViewById<View>(R.id.cl_gender_female_area).performClick()
        profile.findViewById<View>(R.id.btn_submit).performClick()
        waitUntil("profile saved and closed") { profile.isFinishing }

        // Both values come from fresh server fetches, not from the screen.
        assertEquals("Rita" to 2, profile().nickName to profile().sex)
        // A new Me tab loads again, so it must show the name saved on the server.
        val meAgain = meTab()
        waitUntil("me shows the new name") { meAgain.shown(R.id.user_name_tv) == "Rita" }
    }

    @Test
    fun messagesListTheServersMessages() {
        signIn()
        // open returns Activity; the cast gives the fragment manager.
        val screen = open("/user/message") as FragmentActivity
        val messages = screen.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        // All five of the server's messages in one page (the list offers more only after a full page of 10).
        waitUntil("messages listed") { messages.adapter.itemCount == 5 }
        // The newest first, each in its kind of row.
        val shown = messages.adapter.currentList.map {
            // Each row type carries its own messageInfo; any other type fails the cast, and a
            // missing messageInfo fails the !!.
            when (it) {
                is TextMessageItem -> it.messageInfo
                is NewBookMessageItem -> it.messageInfo
                else -> (it as BookUpdateMessageItem).messageInfo
            }!!.title
        }
        // Only the two newest titles are checked, in the order shown.
        assertEquals(listOf("Report handled", "Recommended for you"), shown.take(2))
    }

    @Test
    fun orderListShowsTheServersOrdersAndBalance() {
        signIn()
        val screen = open("/user/order") as FragmentActivity
        val orders = screen.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().single()
        // One order on the server gives one row.
        waitUntil("orders listed") { orders.adapter.itemCount == 1 }
        assertEquals("Welcome coins", (orders.adapter.currentList.single() as OrderInfo).description)
        // The balance of 30 is the wallet's starting coins.
        waitUntil("balance shown") { screen.findViewById<TextView>(R.id.coin_value_tv).text.toString() == "30" }
    }

    @Test
    fun subscriptionAttemptEndsUnpaidAndTheUserIsNotVip() {
        signIn()
        meTab().requireView().findViewById<View>(R.id.subscribe_tv).performClick() // Me's subscribe entry
        // The subscribe tap from Me recorded the intent; started builds that activity.
        val screen = started(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) as FragmentActivity
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // More than one laid-out child is needed for getChildAt(1) to exist.
        waitUntil("products listed") { list.adapter!!.itemCount > 2 && list.childCount > 1 }
        // The second row is the weekly plan the following checks refer to.
        list.getChildAt(1).performClick()
        waitUntil("unpaid result shown") {
            ShadowToast.getTextOfLatestToast() == "The subscription was not completed"
        }
        // A fresh profile from the server shows no VIP after the unpaid attempt.
        assertEquals(false, profile().isVip())
        // The screen's order for the weekly plan reached the server (verifying it stands for the
        // purchase the stand-in never makes).
        val verified = runBlocking {
            ServiceCreator.create(PaymentApi::class.java).verifyOrder(VerifyOrderBody("SO1", "vip_week", "token", "GPA.1"))
        }
        // A Success shows the server knows order "SO1" for the weekly plan.
        assertEquals(true, verified is ApiResult.Success)
        // Restoring finds no purchase to send to the server and says so.
        screen.findViewById<View>(R.id.subscribe_tv).performClick()
        waitUntil("restore told") { ShadowToast.getTextOfLatestToast() == "No subscription was found to restore." }
    }

    @Test
    fun subscribingAgainSaysTheUserHasSubscribedAndClosesThePage() {
        signIn()
        runBlocking { // the server's VIP answers a new order with 6008
            val api = ServiceCreator.create(PaymentApi::class.java)
            // The order from createOrder is verified at once, so the account is already VIP when
            // the page opens.
            val order = (api.createOrder(CreateOrderBody("vip_week", false, "")) as ApiResult.Success).value.data!!
            api.verifyOrder(VerifyOrderBody(order.orderID, "vip_week", "token", "GPA.1"))
        }
        val screen = open("/user/subscribe")
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("products listed") { list.adapter!!.itemCount > 2 && list.childCount > 1 }
        list.getChildAt(1).performClick()
        // An order answered with the VIP code shows "VIP member" and closes the page.
        waitUntil("page closed") { screen.isFinishing }
        assertEquals("VIP member", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun avatarPickedCroppedAndUploadedBecomesTheUsersAvatarOnTheServer() {
        // A new process starts with the FileProvider's path cache empty and AppContext's cache dir
        // its own; the sandbox keeps both statics from the tests before, so the provider is set up again.
        val app = RuntimeEnvironment.getApplication()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Files written under this app's cacheDir are the ones the provider's paths cover.
        AppContext.customCacheDir = app.cacheDir
        val authority = "com.teltavik.book.fileProvider"
        // attachInfo sets the authority and grantUriPermissions on the local FileProvider, which
        // requires the grant flag before it serves files.
        app.contentResolver.acquireContentProviderClient(authority)!!.localContentProvider!!
            .attachInfo(app, ProviderInfo().also { it.authority = authority; it.grantUriPermissions = true })
        signIn()
        val me = meTab()
        val profile = open("/user/profile")
        val picture = File(profile.cacheDir, "picked.png")
        // A 40 by 20 PNG stands as the image the user picked.
        picture.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        profile.findViewById<View>(R.id.iv_profile_avatar).performClick()
        // The avatar tap started the picker for a result; its request is taken so the result can
        // answer it.
        val pick = shadowOf(profile).nextStartedActivityForResult
        // The picker's result carries the file Uri of the written picture.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // The profile opens the crop screen for a result after reading the picked image.
        waitUntil("crop opened") { shadowOf(profile).peekNextStartedActivityForResult() != null }
        val cropRequest = shadowOf(profile).nextStartedActivityForResult
        val crop = started(cropRequest.intent)
        crop.findViewById<View>(R.id.confirm_tv).performClick()
        waitUntil("cropped") { crop.isFinishing }
        // Robolectric does not pass the crop's result back on its own, so its code and intent are
        // given to the profile by hand.
        shadowOf(profile).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        // The server's avatar URL contains "/avatar/" once the upload has been saved.
        waitUntil("avatar uploaded") { profile().avatar.orEmpty().contains("/avatar/") }
        // The open profile and Me both show the server's new avatar.
        val form = (profile as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        waitUntil("profile shows it") { withState(form.viewModel) { it.userInfo?.avatar } == profile().avatar }
        // Me, made before the upload, shows the new avatar too.
        assertEquals(profile().avatar, me.requireView().findViewById<MeUserView>(R.id.user_view).user?.avatar)
    }
}
