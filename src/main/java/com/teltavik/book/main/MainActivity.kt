/*
 * Hosts the app's home screen behind a splash overlay. On init it adds either the channel picker
 * or the main fragment, sends any incoming deep link on through ARouter, and hides the splash
 * after a timer or a random delay, then may show an app-open ad. onCreate sets global
 * refresh-layout defaults, enqueues a unique periodic sync worker, and schedules an ad fetch one
 * second later. onNewIntent re-reads the routed fields from the new intent, handles its deep link
 * and switches tabs; the back key exits only on a second press within two seconds.
 */
package com.teltavik.book.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent

import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder

import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.applinks.AppLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.teltavik.ads.admob.AppOpenAdManager
import com.teltavik.ads.admob.AdMobInitializer
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.base.launchInActivity
import com.teltavik.book.base.local.location.LocationState
import com.teltavik.book.base.local.location.CountryLanguagesViewModel
import com.teltavik.book.base.push.EmptyMessagingService
import com.teltavik.book.base.worker.NetworkSyncWorker
import com.teltavik.book.login.LoginViewModel
import com.teltavik.book.main.selectchannel.SelectChannelFragment
import com.teltavik.book.story.export.StoryService
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.NetworkUtils
import com.evdetro.framework.core.utils.LogUtils
import com.evdetro.framework.core.utils.ToastUtils
import com.evdetro.framework.core.utils.setThrottleClickListener

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.remoteconfig.AdConfig
import analytics.MixpanelHelper
import databinding.ActivityMainBinding
import app.prefs.UserProfileProvider
import adstate.AppOpenAdState
import app.remoteconfig.RemoteSettings
import app.tab.TabConfig
import views.gone
import views.visible

/**
 * 主页容器
 */
@Route(path = "/main/activity")
class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * ARouter fills this from the extra named "book_category"; onNewIntent opens this book only
     * when it is non-empty and a tab index was resolved.
     */
    @Autowired(name = "book_category")
    @JvmField
    var bookCategory: String? = null

    /**
     * -1 means no tab was requested; onNewIntent switches tabs only when this is 0 or more, and a
     * matching tabName overwrites it.
     */
    @Autowired(name = "tab_index")
    @JvmField
    var tabIndex: Int = -1

    /**
     * Compared case-insensitively with TabConfig tab names in onNewIntent; a match replaces
     * tabIndex with that tab's position.
     */
    @Autowired(name = "tab_name")
    @JvmField
    var tabName: String? = null

    /**
     * As a lateinit field, reading it before ARouter injection throws
     * UninitializedPropertyAccessException; onCreate, the splash timer and the deep link handling
     * all read it.
     */
    @Autowired(name = "/book/service")
    lateinit var bookService: StoryService

    private val loginViewModel: LoginViewModel by viewModel()

    private val mainViewModel: MainViewModel by viewModel()

    private val countryLanguagesViewModel: CountryLanguagesViewModel by viewModel()

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private var lastBackPressTime = 0L

    /**
     * Set only on the first-launch branch of onInitView; the tick callback cancels it through this
     * field.
     */
    var countDownTimer: CountDownTimer? = null

    override fun onInitView() {
        // An empty listener still makes the splash clickable, so it takes taps meant for the
        // fragments beneath while it is visible.
        views.splashView.setThrottleClickListener { }

        // Committing on a destroyed FragmentManager throws, so the fragment step is skipped in
        // that case.
        if (!supportFragmentManager.isDestroyed) {
            // Either flag means the channel choice was made or skipped, so MainFragment goes in
            // directly; otherwise SelectChannelFragment is shown and showMainFragment adds
            // MainFragment later.
            val state = UserProfileProvider().channelSelected || UserProfileProvider().channelSkip
            supportFragmentManager.commit {
                if (state) {
                    // The tag is the class's simple name, so the fragment can later be found with
                    // findFragmentByTag.
                    add<MainFragment>(views.fragmentMainView.id, MainFragment::class.simpleName)
                } else {
                    add<SelectChannelFragment>(views.fragmentMainView.id, SelectChannelFragment::class.simpleName)
                }
            }
        }
        views.splashView.visible()
        // Deep links are handled while the splash still covers the screen.
        handleDeepLink()
        //加载启动开屏广告
        if (!UserProfileProvider().isAdOpenLoadOrShowByAdmobSucess) {
            // The flag is stored before the ad flow runs, so this branch runs only while the
            // stored flag is false; later launches take the random-delay branch.
            UserProfileProvider().isAdOpenLoadOrShowByAdmobSucess = true
            // 6000 ms total with a tick every 500 ms. Each tick ends the wait early when offline
            // or when bookService reports a download; otherwise onFinish hides the splash at 6 s.
            countDownTimer = object : CountDownTimer(6000, 500) {
                override fun onTick(millisUntilFinished: Long) {
                    if (!NetworkUtils.isNetworkConnected()) {
                        // Cancelling stops later ticks and onFinish, so setAdShow runs once per
                        // early exit.
                        countDownTimer?.cancel()
                        setAdShow()
                    } else if (bookService.isDownloading()) {
                        countDownTimer?.cancel()
                        setAdShow()
                    }
                }

                override fun onFinish() {
                    setAdShow()
                }

            }
            countDownTimer?.start()
        } else {
            // Waits a random 3000 to 6000 ms (both ends inclusive), for example 4200 ms, then
            // switches to the main thread because setAdShow touches views.
            CoroutineScope(Dispatchers.IO).launch {
                delay((3000L..6000L).random())
                withContext(Dispatchers.Main) {
                    setAdShow()
                }
            }
        }
    }

    /**
     * Always hides the splash; the app-open ad is requested only when AdConfig.timeoutForceOpenAd
     * is positive, so zero or a negative value turns it off.
     */
    private fun setAdShow() {
        views.splashView.gone()
        if (AdConfig.timeoutForceOpenAd > 0) {
            LogUtils.d("dratetix_ads", "show app open ad, last shown at: ${AppOpenAdState().adShowTime}")
            AppOpenAdManager.showAd()
        }
    }

    override fun onInitData() {
        val start = System.currentTimeMillis()
        // The dispatch only starts the location load; the logged time covers the dispatch, not the
        // load itself.
        countryLanguagesViewModel.dispatch(LocationState.LoadingState())
        LogUtils.d("initData cost: ${System.currentTimeMillis() - start}ms")
    }

    /**
     * Adds MainFragment to the container onInitView uses; nothing here removes
     * SelectChannelFragment.
     */
    fun showMainFragment() {
        if (!supportFragmentManager.isDestroyed) {
            supportFragmentManager.commit {
                add<MainFragment>(views.fragmentMainView.id, MainFragment::class.simpleName)
            }
        }
    }

    //处理跳转
    private fun handleDeepLink() {
        // Three sources are handled in turn: Facebook deferred app links, a Firebase dynamic link
        // in the current intent (followed through ARouter when it has a link), and a
        // "deeplink_uri" extra.
        val deferredAppLinkHandler = FacebookLinkListener(this)
        AppLinkData.fetchDeferredAppLinkData(this, deferredAppLinkHandler)
        Firebase.dynamicLinks.getDynamicLink(intent).addOnSuccessListener(this) { pendingLinkData ->
            pendingLinkData?.link?.let { ARouter.getInstance().build(it).navigation(this) }
        }
        intent.extras?.let { bundle ->
            if (bundle.containsKey("deeplink_uri")) {
                val sourceBundle = intent.extras!!
                val uriString = intent.extras!!.getString("deeplink_uri") ?: ""
                try {
                    //创建uri
                    val uri = Uri.parse(uriString)
                    // Book detail and reader paths with a non-empty book id load the book's
                    // comments before navigating; other paths, or an empty id, fall through to
                    // plain navigation below.
                    when (uri.path) {
                        "/book/detail" -> {
                            val bookId = sourceBundle.getString("extra_book_id", "")
                            if (bookId.isNotEmpty()) {
                                LogUtils.d("deep_link_detail", "bookId=$bookId")
                                // onPrepare runs before the suspend call and onRelease after it,
                                // so they bracket loadComments.
                                onPrepare()
                                launchInActivity {
                                    bookService.loadComments(bookId)
                                    onRelease()
                                    try {
                                        // The routing key is removed before the bundle is
                                        // forwarded, so the target receives only the remaining
                                        // extras.
                                        ARouter.getInstance().build(uri)
                                            .apply { sourceBundle.remove("deeplink_uri") }
                                            .with(
                                                sourceBundle
                                            )
                                            .navigation()
                                    } catch (ex: Throwable) {
                                        // A navigation failure is printed and reported to Mixpanel
                                        // with the raw link string, so the activity keeps running.
                                        ex.printStackTrace()
                                        val params: Bundle = Bundle().apply { putString("uri", uriString) }
                                        MixpanelHelper.trackMixpanelEvent(params, "deepl_link_url_error")

                                    }
                                }
                                // Leaving the let lambda skips the generic navigation below, so
                                // the link is opened only once.
                                return@let
                            }
                        }

                        "/reader/open" -> {
                            // The extra key differs from the detail branch's and is read as
                            // written.
                            val bookId = sourceBundle.getString("extra_booK_id", "")
                            if (bookId.isNotEmpty()) {
                                LogUtils.d("deep_link_detail", "bookId=$bookId")
                                onPrepare()
                                launchInActivity {
                                    bookService.loadComments(bookId)
                                    onRelease()
                                    try {
                                        ARouter.getInstance().build(uri)
                                            .apply { sourceBundle.remove("deeplink_uri") }
                                            .with(sourceBundle)
                                            .navigation()
                                    } catch (ex: Throwable) {
                                        ex.printStackTrace()
                                        val params: Bundle = Bundle().apply { putString("uri", uriString) }
                                        MixpanelHelper.trackMixpanelEvent(params, "deepl_link_url_error")
                                    }
                                }
                                return@let
                            }
                        }
                    }
                    // Used for any path not handled above; the routing key is stripped from the
                    // extras before they are forwarded.
                    val postcard: Postcard = ARouter.getInstance().build(uri)
                    postcard.with(
                        sourceBundle.apply {
                            remove("deeplink_uri")
                        })
                        .navigation()
                } catch (ex: Throwable) {
                    // This catch covers both parse and navigation errors and reports the same
                    // event as the inner handlers.
                    LogUtils.e("handleDeepLink: $ex")
                    val params: Bundle = Bundle().apply { putString("uri", uriString) }
                    MixpanelHelper.trackMixpanelEvent(params, "deepl_link_url_error")

                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so that flows started from this screen receive their results through the login
        // view model.
        loginViewModel.handleActivityResult(requestCode, resultCode, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDarkFont(true)
        LogUtils.d("MainActivity", "onCreate")
        // These creators and footer strings are static, so they apply to every SmartRefreshLayout
        // created afterwards in the process.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(com.teltavik.book.strings.R.string.footer_pulling)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(com.teltavik.book.strings.R.string.footer_release)
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(com.teltavik.book.strings.R.string.footer_loading)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(com.teltavik.book.strings.R.string.footer_refreshing)
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(com.teltavik.book.strings.R.string.footer_finish)
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(com.teltavik.book.strings.R.string.footer_failed)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(com.teltavik.book.strings.R.string.footer_nothing)
        try {
            val inputData: Data = Data.Builder().build()
            // Taken from remote config in milliseconds; WorkManager raises periodic intervals
            // below its 15-minute minimum to that minimum.
            val interval = RemoteSettings.notificationConfig.syncIntervalMillis
            val constraintsV2 = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            // Add the periodic worker request to WorkManager
            val workRequestV2 = PeriodicWorkRequestBuilder<NetworkSyncWorker>(interval.toLong(), TimeUnit.MILLISECONDS)
                .setInputData(inputData)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 300, TimeUnit.SECONDS)
                .setConstraints(constraintsV2)
                .build()

            // Add the work request to WorkManager
            NetworkSyncWorker.workManager.enqueueUniquePeriodicWork("network_worker.network_sync", ExistingPeriodicWorkPolicy.UPDATE, workRequestV2)
            // Enqueuing under a fixed unique name with UPDATE replaces the existing schedule on
            // each onCreate instead of adding a duplicate worker.
            LogUtils.d("NetworkSyncWorker", "start network worker:network_worker.network_sync")
        } catch (ex: Throwable) {
            // Failures are logged and swallowed, so a WorkManager error cannot stop the activity
            // from starting.
            Log.e("NetworkSyncWorker", "start network worker:${"network_worker.network_sync"} error, e:", ex)
        }

        // Since Android 8, starting a service from the background throws IllegalStateException, so
        // it is started only in the foreground.
        if (AppContext.isAppForeground()) {
            startService(Intent(this, EmptyMessagingService::class.java))
        }
        bookService.refresh()
        // Posting to the root view delays the ad fetch by 1000 ms on the main thread, after the
        // first layout work has been queued.
        views.root.postDelayed({
            AppOpenAdManager.fetchAd(false)
        }, 1000)
    }

    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater, null, false)


    /**
     * An exception from either super.onDestroy or the ad release is logged instead of crashing the
     * app.
     */
    override fun onDestroy() {
        try {
            super.onDestroy()
            AdMobInitializer.releaseAllNativeAds()
        } catch (ex: Throwable) {
            LogUtils.e("onDestroy: $ex")
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Two-second window: a second press 1500 ms after the toast exits, while one 2500
                // ms after shows the toast again and resets the timestamp.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    lastBackPressTime = System.currentTimeMillis()
                    ToastUtils.show(com.teltavik.book.strings.R.string.exit_app)
                } else {
                    // Finishes the activity and also removes its task from the recent-apps list.
                    finishAndRemoveTask()
                }
                // Returning true consumes the key, so the default back behavior never runs.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so handleDeepLink and later reads of intent see the new one,
        // not the launch intent.
        setIntent(intent)
        // Re-injection overwrites the routed fields with the new intent's extras before they are
        // read below.
        ARouter.getInstance().inject(this)
        LogUtils.d("debug_deeplink", "dispatch=${intent?.extras?.getString("deeplink_uri")}, main params:category=%s, index=%d, name=%s".format(bookCategory, tabIndex, tabName))
        if (intent != null) {
            val deepLinkUri = intent.extras?.getString("deeplink_uri")
            // Links aimed at this activity are not routed again; only the tab and category fields
            // handle them.
            if (deepLinkUri == null || !deepLinkUri.contains("/main/activity")) {
                handleDeepLink()
            }
        }
        // A name that matches takes priority over the injected index; with no match, tabIndex
        // keeps its injected value.
        tabName?.let {   //如果tabName非空判断是否符合，更新对应tab页面
            val tabItem = TabConfig(this).tabs
            for ((index, value) in tabItem.withIndex()) {
                if (it.equals(value.name, ignoreCase = true)) {
                    tabIndex = index
                    break
                }
            }
        }
        LogUtils.d("debug_deeplink", "v2:category=%s, index=%d, name=%s".format(bookCategory, tabIndex, tabName))
        if (tabIndex >= 0) {
            // The tab switch goes through MainViewModel; the category book opens only after a
            // valid tab was dispatched.
            mainViewModel.dispatch(MainEvent.SelectTabIndex(tabIndex))
            if ((bookCategory ?: "").isNotEmpty()) {
                bookService.openBook(bookCategory ?: "")
            }
        }
    }
}
