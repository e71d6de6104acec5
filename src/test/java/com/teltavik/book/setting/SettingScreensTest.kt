/*
 * Exercises the settings, feedback, account and about screens end to end. Each test opens a screen
 * by route through ScreenServer, clicks its views, and checks the outcome in stored preferences,
 * the network client's cookies, Mavericks view-model state, toasts or files on disk. Dialogs are
 * found among the activity's fragments after waiting for them to appear. Login goes through the
 * server rule before the screen opens, so the screen starts in the logged-in state.
 */
package com.teltavik.book.setting

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.prefs.UserProfileProvider
import app.settings.layout.PreferenceSwitchesBinding
import app.settings.layout.SettingsBinding
import app.settings.layout.SettingsSectionBinding
import com.airbnb.mvrx.withState
import com.evdetro.framework.core.utils.AppContext
import com.teltavik.book.setting.deleteaccount.DeleteAccountEvent
import com.teltavik.book.setting.feedback.FeedbackViewEvents
import com.teltavik.book.base.dialog.CommonDialog
import com.teltavik.book.base.push.manager.PushService
import com.teltavik.book.base.ui.dialog.ConfirmDialog
import com.teltavik.book.setting.databinding.ActivityFeedbackBinding
import com.teltavik.book.setting.databinding.DialogClearCacheBinding
import com.teltavik.book.setting.feedback.FeedbackActivity
import com.teltavik.book.setting.ScreenServer.Companion.open
import com.teltavik.book.setting.ScreenServer.Companion.waitFor
import java.io.File
import network.NetworkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

// The manifest's App hosts; each screen is opened by its route, as the Me tab and Settings open them.
@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {

    /**
     * Besides the server, this rule logs in on request and restores the notification preference
     * after each test.
     */
    @get:Rule
    val server = ScreenServer()

    /**
     * A session counts as logged in when the cookie jar holds any cookie, so logout must clear
     * them all.
     */
    private fun loggedIn() = NetworkManager.getClient().session.cookieJar.value.getCookies().isNotEmpty()

    /**
     * Picks the most recently added dialog fragment, filtered by tag when one is given. It throws
     * if none matches, so callers wait for the dialog first.
     */
    private fun FragmentActivity.dialog(tag: String? = null) =
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last { tag == null || it.tag == tag }

    /**
     * The view model is reached by reflection through the backing field Kotlin generates for a
     * delegated property, so renaming that property breaks this lookup.
     */
    private fun SettingsActivity.mavericksSizes(): () -> String? {
        val field = SettingsActivity::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val model = (field.get(this) as Lazy<SettingViewModel>).value
        // A function is returned instead of a value so that each call reads the current cacheSize
        // from state.
        return { withState(model) { it.cacheSize } }
    }

    @Test
    fun notificationSwitchIsKeptAndStopsPushesFromShowing() {
        val settings: SettingsActivity = open("/setting/main")
        val binding = settings.binding as PreferenceSwitchesBinding
        // The switch starts on because ScreenServer restores the stored preference after every
        // test.
        assertTrue(binding.thirdSwitch.binding.toggle.isChecked)

        binding.thirdSwitch.binding.toggle.performClick()

        // The click alone writes the preference, and a fresh provider reads it back from storage.
        assertFalse(UserProfileProvider().isEnableNotification)
        // Its user, the push service, now drops a push before storing or showing it.
        PushService().receiveFcmPush(PushFixtures.bookPush())
        // Push handling may finish off the main thread, so the test waits a fixed half second
        // before checking that nothing was posted.
        Thread.sleep(500)
        assertTrue(PushFixtures.shownNotifications().isEmpty())
    }

    @Test
    fun clearCacheEmptiesTheCacheFoldersAndShowsTheNewSize() {
        server.login()
        // Writing 5000 bytes into the cache folder gives the screen a non-zero size to report.
        File(AppContext.getCacheDir(), "chapter.txt").writeText("x".repeat(5000))
        val settings: SettingsActivity = open("/setting/main")
        val binding = settings.binding as PreferenceSwitchesBinding
        val sizes = settings.mavericksSizes()
        // The size is calculated asynchronously, so the wait looks for the digit 5 coming from the
        // written file.
        waitFor { sizes().orEmpty().contains("5") }

        binding.crClearCache.performClick()
        waitFor { settings.supportFragmentManager.fragments.any { it is ClearCacheBottomSheetDialogFragment } }
        val sheet = settings.supportFragmentManager.fragments.filterIsInstance<ClearCacheBottomSheetDialogFragment>().single()
        // Confirming in the bottom sheet starts the clear, and the size text is recalculated
        // afterwards.
        DialogClearCacheBinding.bind(sheet.requireView()).clearCacheTv.performClick()

        waitFor { sizes() == "0 B" }
        assertEquals("0 B", sizes())
        // The folder itself must be empty, not only reported as 0 B.
        assertTrue(AppContext.getCacheDir().listFiles().isNullOrEmpty())
    }

    @Test
    fun logoutConfirmedEndsTheSession() {
        server.login()
        val settings: SettingsActivity = open("/setting/main")
        val logout = (settings.binding as PreferenceSwitchesBinding).tvLogout
        // The logout row is expected to be visible here because login has already created a
        // session.
        assertEquals(View.VISIBLE, logout.visibility)

        logout.performClick()
        waitFor { settings.supportFragmentManager.fragments.any { it is ConfirmDialog } }
        val dialog = settings.dialog() as ConfirmDialog
        // The checks below run straight after this tap without waiting, so the logout, the toast
        // and the finish must all happen within the click.
        dialog.requireView().findViewById<AppCompatTextView>(com.teltavik.book.base.R.id.confirm_tv).performClick()

        assertFalse(loggedIn())
        assertEquals("You have logged out", ShadowToast.getTextOfLatestToast())
        assertTrue(settings.isFinishing)
    }

    @Test
    fun feedbackWarnsOnEmptyTextThenReachesTheServer() {
        val feedback: FeedbackActivity = open("/setting/feedback")
        val binding = feedback.binding as ActivityFeedbackBinding
        // Submitting with no text must show the warning instead of producing a reply state.
        binding.bottomBtn.performClick()
        assertEquals(View.VISIBLE, binding.feedbackContentWarnTv.visibility)

        binding.feedbackEdit.setText("The reader skips a page")
        binding.contactEdit.setText("reader@example.org")
        binding.bottomBtn.performClick()

        // The server's answer is the screen's state; the activity shows it through Mavericks' onEach.
        waitFor { withState(feedback.viewModelDelegate.value) { it.event } != null }
        assertEquals(FeedbackViewEvents.SubmitSuccess, withState(feedback.viewModelDelegate.value) { it.event })
    }

    @Test
    fun deleteAccountFromSettingsReachesTheServerAndLogsOut() {
        server.login()
        val settings: SettingsActivity = open("/setting/main")
        settings.findViewById<View>(R.id.cr_account_security).performClick()
        // The row click navigates to the delete-account page, which started builds from the
        // recorded intent.
        val page: com.teltavik.book.setting.deleteaccount.DeleteAccountActivity = ScreenServer.started()
        (page.binding as SettingsSectionBinding).row.performClick()
        waitFor { page.supportFragmentManager.fragments.any { it is CommonDialog } }
        (page.dialog() as CommonDialog).requireView()
            .findViewById<View>(com.teltavik.book.base.R.id.tvConfirm).performClick()

        // Success is read from the view-model state, and the page closing and the cleared cookies
        // then confirm the logout.
        waitFor { withState(page.viewModel) { it.event } != null }
        assertEquals(DeleteAccountEvent.DeleteAccountSuccess, withState(page.viewModel) { it.event })
        waitFor { page.isFinishing }
        assertFalse(loggedIn())
        assertTrue(page.isFinishing)
    }

    @Test
    fun updateCheckWithANewerServerVersionOffersTheUpdate() {
        val about: com.teltavik.book.setting.about.AboutActivity = open("/setting/about")
        (about.binding as SettingsBinding).thirdRow.performClick()

        waitFor { about.supportFragmentManager.fragments.any { it is CommonDialog } }
        val dialog = (about.dialog() as CommonDialog).requireView()
        // The title shows the version the stub server reports, which must be newer than the app's
        // for this dialog to appear.
        assertEquals("Version 1.2.3", dialog.findViewById<AppCompatTextView>(com.teltavik.book.base.R.id.tvTitle).text.toString())
    }
}
