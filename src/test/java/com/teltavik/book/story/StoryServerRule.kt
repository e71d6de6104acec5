/*
 * Extends the shared stub server rule with helpers that the story screens' tests share. These
 * helpers log in through the app's own login API, build a routed activity under Robolectric, and
 * poll the main looper until a condition holds. They also find fragments and shown texts, and read
 * the stub server's backend by reflection. A test calls login before screens that need a user,
 * then open or start to get an activity, then wraps every check that waits on network or database
 * work in waitFor. The backend helpers read the server object that the base rule holds, so they
 * work only while the rule is active.
 */
package com.teltavik.book.story

import android.app.Activity
import android.os.Looper
import androidx.appcompat.R as AppCompatR
import app.login.api.LoginApi
import app.login4.ThirdLoginRequest
import com.alibaba.android.arouter.facade.Postcard
import kotlinx.coroutines.runBlocking
import network.ServiceCreator
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import server.StubServerRule

/**
 * The stub server for the story screens' tests, reached as a run of the app reaches it (see
 * server/StubServerRule): "dev" environment, the JVM proxy, a fresh client. It opens a route's
 * activity as the router starts it, and waits for the app's background work.
 */
class StoryServerRule : StubServerRule() {

    override fun before() {
        // Setting STORY_LOG to any value streams Robolectric's log to standard out. It is set
        // before super.before runs, so the base rule's own setup is logged as well.
        if (System.getenv("STORY_LOG") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        super.before()
    }

    /** Logs the user in as the login screen's Google sign-in does. */
    fun login() = runBlocking {
        // runBlocking makes the login finish before the test goes on. The call goes through the
        // app's ServiceCreator, so it uses the same client setup as the app's screens.
        ServiceCreator.create(LoginApi::class.java).thirdPartyLogin(ThirdLoginRequest("google", "token", ""))
    }

    /**
     * Sends the postcard and starts the activity the router started (from this test's
     * application: the router keeps the one of the first test that set it up).
     */
    fun open(postcard: Postcard): Activity {
        // The router starts the activity on the application, and Robolectric only records that
        // start. The recorded intent is then taken and built here; if nothing was started, the
        // call to start fails.
        postcard.navigation(RuntimeEnvironment.getApplication())
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return start(intent)
    }

    /**
     * The activity class is loaded by reflection from the intent's component, so any routed screen
     * can be built. The intent must name an explicit component, or the !! throws.
     */
    fun start(intent: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent)
        // The theme is set before setup so that onCreate inflates AppCompat views against an
        // AppCompat theme.
        controller.get().setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
        // setup drives create, start, postCreate, resume and visible in order, so the returned
        // activity is resumed and shown.
        return controller.setup().get()
    }

    /** Runs the main looper until [done] holds, while the app's IO work answers. */
    fun waitFor(what: String, on: Activity? = null, done: () -> Boolean) {
        // The deadline is ten seconds of wall time. Each pass advances the main looper's clock by
        // 50 ms and then sleeps 20 ms of real time, so IO threads can post their results. For
        // example, a condition that turns true on the third pass returns after 150 ms of looper
        // time.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        // done is checked once more after the deadline, so a result that arrived during the last
        // sleep still passes. The failure message lists the texts shown in on, when it is given.
        assertTrue("timed out waiting for $what; shown: ${on?.let { texts(it) }}", done())
    }

    /** Shows [fragment] alone in an activity, as a tab of the main screen is shown. */
    fun host(fragment: androidx.fragment.app.Fragment): Activity {
        // A plain FragmentActivity holds the fragment, without the main screen around it.
        val controller = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java)
        controller.get().setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // commitNow adds the fragment synchronously, so its views exist when host returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /** The first fragment of [type] anywhere in the activity's fragment tree. */
    fun <T> fragment(activity: Activity, type: Class<T>): T {
        // A match among a manager's own fragments wins before any child manager is searched. Child
        // managers are then tried in order, each searched depth first.
        fun find(manager: androidx.fragment.app.FragmentManager): androidx.fragment.app.Fragment? =
            manager.fragments.firstOrNull { type.isInstance(it) } ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        // This throws a null-pointer error when no fragment of the type exists, and a cast error
        // when the activity is not a FragmentActivity.
        return type.cast(find((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager))!!
    }

    /** Runs [block] off the main thread, as the app's database may only be used. */
    fun <T> io(block: () -> T): T = runBlocking(kotlinx.coroutines.Dispatchers.IO) { block() }

    /** Every text the activity's window shows, for a failure's message. */
    fun texts(activity: Activity): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: android.view.View) {
            // isShown requires the view and all its ancestors to be visible, so hidden rows add
            // nothing. The texts come in depth-first order from the decor view.
            if (view is android.widget.TextView && view.isShown) found += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /** The book ids on the logged-in user's shelf at the server. */
    fun serverShelf(): List<String> = serverUserLists("bookshelf")

    /** The ids in one list ("bookshelf", "liked") of the stub server's users. */
    fun serverUserLists(key: String): List<String> =
        (backend("users") as Map<*, *>).values.flatMap { (it as com.google.gson.JsonObject).getAsJsonArray(key).map { id -> id.asString } }

    /** A field of the stub server's backend (its users, reports ...). */
    fun backend(field: String): Any? {
        // The rule reads the private backend field of the StubServer, then the named field of that
        // object, both by reflection. An unknown field name throws NoSuchFieldException.
        val backend = StubServer::class.java.getDeclaredField("backend").apply { isAccessible = true }.get(server)
        return backend.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(backend)
    }
}
