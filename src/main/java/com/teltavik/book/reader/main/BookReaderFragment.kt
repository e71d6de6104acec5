/*
 * The reading screen takes its book from arguments and asks the model for the book info; the first
 * bookInfo then triggers the chapter request, and the chapter list opens the last read chapter or
 * the first one. State is watched through stateFlow while the view lives: each opened text is laid
 * out on the page view once it has a size, and neighbouring texts are stored in a ChapterPaginator
 * keyed by their place in the built chapter list, where index 0 is the cover. Built-list places
 * run one ahead of loaded-list places, so the seek bar and currentChapterIndex use index - 1 and
 * OpenChapter takes index + 1. Locked chapters go through payForChapter, and the read location is
 * saved on every pause.
 */
package com.teltavik.book.reader.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import app.explore2.CoinRecordAdapterLambda
import com.teltavik.book.base.ReaderBackCallback
import com.teltavik.book.login.LoginCallbackLambda
import com.teltavik.book.base.share.book.BookEventHandlerAlt
import com.teltavik.book.story.export.data.ChapterText
import androidx.viewbinding.ViewBindings
import app.share.ShareCallback
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.evdetro.framework.core.utils.ToastUtils
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.dialog.DialogClickListener
import com.teltavik.book.base.dialog.BottomMenuDialog
import com.teltavik.book.base.dialog.PayChapterDialog
import app.webview2.DispatchAction
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.story.detail.comment.dialog.CommentBookDialog
import com.teltavik.book.base.dialog.PayWatchAdDialog
import app.prefs.UserProfileProvider
import com.teltavik.book.strings.R as StringsR
import com.teltavik.book.base.share.data.ShareChannel
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.reader.R
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.user.export.UserService
import detailbinding.ChapterSettingBinding
import detailbinding.ImageGroupBinding
import detailbinding.PageBinding
import views.hide
import views.show
import kotlin.jvm.internal.Ref

/**
 * 阅读页。BookReadActivity adds it with the activity's extras as arguments, under the same keys.
 */
class BookReaderFragment : BaseFragment<PageBinding>() {

    /**
     * The key is matched exactly, capital K included; a missing argument or a missing bundle gives
     * an empty string rather than null.
     */
    val bookId: String by lazy { arguments?.getString("extra_booK_id") ?: "" }
    /**
     * Like the id, each string argument is read once, on first access, and falls back to an empty
     * string.
     */
    val recId: String by lazy { arguments?.getString("extra_rec_id") ?: "" }
    val from: String by lazy { arguments?.getString("extra_from") ?: "" }
    val gender: String by lazy { arguments?.getString("extra_gender") ?: "" }
    val openCatalog: String by lazy { arguments?.getString("extra_open_catalog") ?: "" }
    /**
     * The value is read with the untyped getParcelable, so the stored value must be a TelraLio; it
     * is null when no book was passed and goes to GetBookInfo as is.
     */
    val telraLio: TelraLio? by lazy { arguments?.getParcelable("extra_book") }

    /**
     * fragmentViewModel scopes the model to the fragment, not its view, so it outlives view
     * recreation; the watches below read its stateFlow.
     */
    val viewModel: BookReaderModel by fragmentViewModel()

    /** Reading progress slots already reported (1: 30%, 2: 50%, 4: the whole book). */
    val viewPortionSent = BooleanArray(5)

    /** The login service, looked up on first use. */
    val loginService: LoginService by lazy { LoginOrUserServiceProvider(0).invoke() as LoginService }

    /** The user service, looked up on first use. */
    val userService: Lazy<UserService> = lazy(UserServiceProvider())

    /**
     * Set while a chapter payment is under way, so a second pay prompt is not opened.
     */
    @JvmField
    var menuLocked = false

    /** The chapter texts by their place in the built chapter list; the page view's loader lays them out. */
    val readerState: ChapterPaginator
        get() = chapterTexts.also { binding.pageView.pageLoader.pagination = it }
    /**
     * Every read of readerState hands this one instance to the page view's loader, so texts put in
     * it reach the loader with no further step.
     */
    private val chapterTexts = ChapterPaginator()

    /**
     * Only a finished share is answered, with a thank-you toast.
     */
    val shareCallback = object : ShareCallback {
        override fun onShareCancel() {}

        override fun onShareStart(channel: ShareChannel?) {}

        override fun onShareSuccess(channel: ShareChannel?) {
            ToastUtils.show(com.teltavik.book.strings.R.string.share_thanks_share)
        }

        override fun onShareFailed(channel: ShareChannel, errorCode: Int) {}
    }

    /** The page binding, as the reader's hubs name it. */
    val bindingHolder: PageBinding? get() = binding

    /**
     * Asks for the locked chapter [chapterId] ([coin] coins): a logged-out user is sent to login,
     * and the chapter opens again on coming back; with auto-pay on and enough coins it is bought at
     * once; too few coins show the coins entry, and where reward ads serve the user's country the
     * watch-ad dialog asks; otherwise the pay dialog asks first.
     * The server charges the price and the bought text opens; a failure reaches showPayError.
     */
    fun payForChapter(coin: Int, chapterId: String) {
        // Login is checked first, so a logged-out user never reaches the coin, auto-pay or dialog
        // steps.
        if (!loginService.isLoggedIn(requireContext())) {
            // One login screen a locked turn: the turn's other checks find it open (cleared on coming back).
            if (loginChapterId == chapterId) return
            loginChapterId = chapterId
            BookReaderLoginNavigator(this).invoke()
            return
        }
        // A missing user, user info or wallet counts as 0 coins, so such a user only qualifies for
        // auto-pay when the price is 0 or less.
        val coins = userService.value.userInfo?.walletInfo?.remainCoins ?: 0
        // Example: with auto-pay on and a price of 30, a balance of 50 dispatches OpenPayChapter
        // at once with no dialog, while a balance of 20 falls through to the low-coin steps.
        if (UserProfileProvider().isEnableAutoPay && coins >= coin) {
            viewModel.dispatch(ReaderAction.OpenPayChapter(bookId, chapterId))
            return
        }
        // With too few coins the coins entry is shown first and the ad offer is tried after it;
        // both are skipped when the balance covers the price.
        if (coins < coin) showCoinsEntry(coins, chapterId)
        // A true result from offerWatchAd ends the request with no pay dialog; false falls through
        // to the pay dialog even when coins are short.
        if (coins < coin && offerWatchAd(chapterId)) return
        // The dialog gets its texts and listener before it is shown in the child fragment manager,
        // which ties it to this fragment.
        PayChapterDialog().also { dialog ->
            dialog.title = getString(StringsR.string.pay_chapter_title)
            // The price and then the balance fill the string's placeholders, in that order.
            dialog.subTitle = getString(StringsR.string.pay_chapter_desc, coin, coins)
            dialog.listener = object : PayDialogListener {
                // Confirming sends the same OpenPayChapter as auto-pay does.
                override fun onConfirm() = viewModel.dispatch(ReaderAction.OpenPayChapter(bookId, chapterId))

                // A closed prompt may be asked again when the chapter is opened again.
                override fun onDismiss() {
                    // Releasing the lock lets the next locked chapter prompt again.
                    menuLocked = false
                    // Clearing openChapterTextNeedPay lets its watch fire again for the same
                    // chapter later, since the watch skips a value equal to the last one.
                    viewModel.setState { copy(openChapterTextNeedPay = null) }
                }
            }
        }.showIn(childFragmentManager)
    }

    /** The locked chapter that sent a logged-out user to login, opened again on coming back. */
    var loginChapterId: String? = null

    /** The balance and locked chapter before the orders page opened, checked on coming back. */
    var rechargeCheck: Pair<Int, String>? = null

    override fun onResume() {
        super.onResume()
        // This runs on every resume, the first one included, when loginChapterId and rechargeCheck
        // are still null.
        resumePaySteps()
    }

    /** Loads the reading data again, so the current chapter's pay check runs for the new user. */
    fun resetReadState() {
        viewModel.dispatch(ReaderAction.LoadReadData())
    }

    /**
     * Shows or hides the read menu: the top toolbar and the bottom bar with its chapter and button
     * rows together.
     */
    fun showReadMenu(show: Boolean) {
        if (show) {
            binding.loadingInclude.root.show()
            binding.errorInclude.root.show()
        } else {
            binding.loadingInclude.root.hide()
            binding.errorInclude.root.hide()
        }
        // The rows are set after the bar, so a bar shown again after hideReadMenu hid only its
        // rows gets them back.
        menuRows(show)
    }

    /** The bottom bar's chapter row and button row. */
    private fun menuRows(show: Boolean) {
        // The button row is reached as the catalogue button's parent, so that button must stay a
        // direct child of the row.
        binding.errorInclude.contentLayout.isVisible = show
        (binding.errorInclude.catalogButton.parent as View).isVisible = show
    }

    /**
     * Opens the chapter panel with the page mask under it, or closes both; by default it flips the
     * panel's current state, read from the chapter button's selection.
     */
    @JvmOverloads
    fun toggleChapterList(show: Boolean = !binding.errorInclude.chapterToggle.isSelected) {
        // The selection is written first because the default argument reads it to decide the next
        // flip.
        binding.errorInclude.chapterToggle.isSelected = show
        if (show) {
            binding.mask.show()
            // The bottom bar is shown too, since the chapter panel sits inside it and would stay
            // hidden with it.
            binding.errorInclude.root.show()
            binding.errorInclude.chapterCl.show()
            binding.errorInclude.chapterView.show()
        } else {
            // Closing hides only the mask and the panel; the bar and its rows keep whatever
            // visibility they had.
            binding.mask.hide()
            binding.errorInclude.chapterCl.hide()
        }
    }

    /**
     * Hides the bottom bar's chapter and button rows when [hide] is true, keeping the bar for its
     * panels; [closeSettings] also closes the read settings panel and deselects its button.
     */
    fun hideReadMenu(hide: Boolean, closeSettings: Boolean) {
        if (hide) menuRows(false)
        if (closeSettings) {
            binding.errorInclude.readSetting.hide()
            binding.errorInclude.settingToggle.isSelected = false
        }
        // With its rows gone and neither panel open, the bar itself goes (back then leaves at once).
        if (hide && !binding.errorInclude.chapterCl.isVisible && !binding.errorInclude.readSetting.isVisible) {
            binding.errorInclude.root.hide()
        }
    }

    /** Whether the chapter at [index] may be read now; see the companion's canReadChapter. */
    fun canReadChapter(index: Int): Boolean = Companion.canReadChapter(index, this)

    /**
     * Opens the chapter with [chapterId] again, found by id in the reader's chapter list; an id
     * not in the list does nothing.
     */
    fun loadChapter(chapterId: String) = withState(viewModel) { state ->
        val index = state.bookReaderChapters?.indexOfFirst { it.chapterId == chapterId } ?: -1
        // OpenChapter takes the place in the built list, after the cover placeholder.
        if (index >= 0) viewModel.handleAction(ReaderAction.OpenChapter(bookId, index + 1, false))
    }

    /**
     * Requests the book's info again; [append] is true when the reload adds to what the page
     * already shows, which the request does in either case.
     */
    fun loadBook(append: Boolean) {
        viewModel.handleAction(ReaderAction.GetBookInfo(telraLio, bookId, recId))
    }

    /**
     * Shows the read menu when [isShowToolbar] is true and hides it otherwise; by default it flips
     * the menu, read from the toolbar's visibility.
     */
    fun toggleBars(isShowToolbar: Boolean = !binding.loadingInclude.root.isVisible) {
        showReadMenu(isShowToolbar)
    }

    /**
     * Shows the whole read menu, or hides it; with [settingsMenu] only the toolbar goes, so the
     * bottom bar stays under the settings panel.
     */
    fun toggleMenu(show: Boolean, settingsMenu: Boolean) {
        // Example: show false with settingsMenu true hides only the toolbar; show false with
        // settingsMenu false hides both bars; show true always shows both.
        if (show || !settingsMenu) showReadMenu(show) else binding.loadingInclude.root.hide()
    }

    /**
     * Colours the read menu for the page's [pageBackground] and [textColor]: the toolbar and the
     * bottom bar take [menuBackground], the matched theme's setting colour; null leaves them.
     */
    fun applyPageColors(pageBackground: Int, textColor: Int, menuBackground: Int?) {
        menuBackground ?: return
        binding.loadingInclude.root.setBackgroundColor(menuBackground)
        binding.errorInclude.root.setBackgroundColor(menuBackground)
    }

    /** Gives the chapter panel the [theme]'s view background. */
    fun applyTheme(theme: ReadTheme) {
        binding.errorInclude.chapterView.setBackgroundColor(theme.viewBackgroundColor)
    }

    /** The book's chapters have been asked for once. */
    private var chaptersRequested = false

    override fun initView() {
        // bottom is the bar below the page and toolbar the bar above it, matching how showReadMenu
        // treats errorInclude and loadingInclude.
        val bottom = binding.errorInclude
        // The catalogue button hides the bars and menus, then opens or closes the chapter list.
        bottom.catalogButton.setOnClickListener { BookReaderRefreshAction(this).invoke() }
        // Case 1 of ReaderViewToggler handles the settings button and receives the clicked view.
        bottom.settingButton.setOnClickListener { ReaderViewToggler(this, 1).invoke(it) }
        bottom.nightToggle.setOnClickListener { CoinRecordAdapterLambda(this, 3).invoke(it) }
        // The night button shows the kept mode: switching it recreates the reader.
        bottom.iconTwo.isSelected = app.settings2.ReadPreferences().nightMode
        // In night mode the label offers the daytime switch instead.
        if (bottom.iconTwo.isSelected) bottom.textThree.setText(StringsR.string.read_daytime)
        bottom.textTwo.setOnClickListener { ReaderMultiLambda(this, 0).invoke(null) }
        // PrevChapter carries only the book id; the model's state decides which chapter that is.
        bottom.textFour.setOnClickListener { viewModel.handleAction(ReaderAction.PrevChapter(bookId)) }
        bottom.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Only a released thumb opens a chapter, so dragging does not load every chapter it
            // passes.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Example: progress 0 opens place 1, the first chapter after the cover, and
                // progress 9 opens place 10.
                viewModel.handleAction(ReaderAction.OpenChapter(bookId, seekBar.progress + 1, false))
            }
        })
        // A null chapter from the list is ignored.
        bottom.chapterView.itemClickListener = { chapter -> chapter?.let { BookEventHandlerAlt(this, 2).invoke(it) } }
        // Reverse order is the list's display order; the Reverse action would reorder the chapters the model's
        // previous/next and preload steps index, so the list flips its rows itself.
        bottom.chapterView.onChapterClick = { bottom.chapterView.reverse() }
        // Tapping the page mask runs case 0 of ReaderFragmentAction.
        binding.mask.setOnClickListener { ReaderFragmentAction(0, this).invoke(it) }
        val toolbar = binding.loadingInclude
        // The toolbar's back leaves the book (the menu it sits in closes first, so back does not stop there).
        toolbar.imageOne.setOnClickListener { showReadMenu(false); requireActivity().onBackPressedDispatcher.onBackPressed() }
        // withState passes the current state to the action when the add button is tapped.
        toolbar.textView.setOnClickListener { withState(viewModel, ReaderFragmentAction(1, this)) }
        // This button and the menu's first entry run the same ReaderPayAction case 1 with the
        // current state.
        toolbar.imageTwo.setOnClickListener { withState(viewModel, ReaderPayAction(1, this)) }
        toolbar.imageFour.setOnClickListener { DispatchAction(this, 1).invoke() }
        // The menu: download, comment (logged in, as the book page's menu), share and report.
        toolbar.imageThree.setOnClickListener {
            // Entries arrive by index, and any index past 2 falls through to the report handler.
            BottomMenuDialog.showMenu(requireActivity(), { index ->
                when (index) {
                    0 -> withState(viewModel, ReaderPayAction(1, this))
                    // A logged-out user gets the login route instead, and the comment dialog is
                    // not opened afterwards.
                    1 -> if (loginService.isLoggedIn(requireContext())) CommentBookDialog.show(requireActivity(), bookId, recId) {}
                        else ARouter.getInstance().build("/login/main").navigation()
                    2 -> withState(viewModel, ReaderFragmentAction(2, this))
                    else -> withState(viewModel, ReportChapterHandler(2, this))
                }
            }, true)
        }
        // Pages: the loader lays out the chapter texts kept here and reports turns to the model.
        readerState
        // The bare readerState read just above attaches the paginator to the loader before its
        // listener can report a turn.
        binding.pageView.pageLoader.listener = ReaderPageCallbacks(this)
        binding.pageView.pageViewListener = PageTurnListener(this)
        // The cover and trailer pages show the book's views over them.
        binding.pageView.rootLayoutProvider = ReaderPageViews(this)
        binding.pageView.coverViewEnabled = true
        // Leaving a book that is not on the shelf asks to add it first.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ReaderBackCallback({
            // An open menu (toolbar and bottom bar) closes first.
            (LoginCallbackLambda(this, 1)() == true).also { if (it) { toggleChapterList(false); hideReadMenu(false, true) } } ||
            withState(viewModel) { state -> (!state.isCollected).also { if (it) ReaderChapterLambda(this, 1)(state) } }
        }, this))
    }

    override fun initData() {
        // Only the info is requested here; the chapters follow from the bookInfo watch, so the two
        // requests always run in that order.
        viewModel.handleAction(ReaderAction.GetBookInfo(telraLio, bookId, recId))
    }

    /**
     * Each watch starts here and stops with the view's lifecycle, so a recreated view gets fresh
     * watches.
     */
    override fun observeViewModel() {
        watch(BookReaderState::bookInfo) { book ->
            if (book != null && !chaptersRequested) {
                // The flag is set before the request, so a later, different bookInfo does not ask
                // again; nothing here resets it, so the request goes once per fragment.
                chaptersRequested = true
                viewModel.handleAction(ReaderAction.GetBookChapters(book))
            }
        }
        watch(BookReaderState::bookReaderChapters) { chapters ->
            chapters ?: return@watch
            // The model's chapter steps (next, previous, pay, preload) read the loaded list as chapters.
            viewModel.setState { copy(chapters = chapters) }
            // The bar runs from 0 to size - 1, one step per chapter; an empty list gives a max of
            // 0 instead of -1.
            binding.errorInclude.seekBar.max = (chapters.size - 1).coerceAtLeast(0)
            // The rows take the second value as their text colour.
            binding.errorInclude.chapterView.updateBackgroundAndData(
                ReadTheme.DEFAULT.settingPageBackground, ReadTheme.DEFAULT.textColor, chapters
            )
            // Only when no chapter is open yet, so a reloaded list does not jump away from the
            // chapter being read.
            withState(viewModel) { state ->
                if (state.openChapter == null) {
                    // The last read chapter, else the first one; 0 in the built list is the cover.
                    val saved = chapters.indexOfFirst { it.chapterId == state.currentReadChapter?.chapterId }
                    // Example: a saved chapter at list index 4 opens place 5, while no match gives
                    // -1, which is coerced to 0 and opens place 1.
                    viewModel.handleAction(ReaderAction.OpenChapter(bookId, saved.coerceAtLeast(0) + 1, false))
                }
            }
        }
        // Null entries are dropped before the chapter panel gets them.
        watch(BookReaderState::chapters) { chapters ->
            binding.errorInclude.chapterView.setNewData(chapters.filterNotNull())
        }
        // Each text the model opens is laid out, also one equal to the last opened (the previous chapter
        // button back to the chapter first opened): the same object is the only repeat.
        viewLifecycleOwner.lifecycleScope.launch {
            // doOnLayout runs at once on a laid-out view and otherwise waits for its next layout,
            // so a text is never paginated before the view has a size.
            viewModel.stateFlow.map { it.openChapterText }.distinctUntilChanged { a, b -> a === b }
                .collect { text -> binding.pageView.doOnLayout { showChapterText(text) } }
        }
        // The open text and every neighbour slot share one path, and each non-null text is stored
        // under its place in the built list.
        for (slot in listOf(
            BookReaderState::chapterText, BookReaderState::payingChapterText,
            BookReaderState::addNextChapterText, BookReaderState::addNextNextChapterText,
            BookReaderState::addPrevChapterText, BookReaderState::addPrevPrevChapterText
        )) watch(slot) { keepChapterText(it) }
        // The open chapter needs paying: the pay check of its place asks for it (once).
        watch(BookReaderState::openChapterTextNeedPay) { chapter ->
            chapter ?: return@watch
            // The built list is rebuilt from the loaded chapters so that the index matches the
            // places the pay check uses.
            val chapters = withState(viewModel) { ChapterListUtils.buildChapterList(it.bookReaderChapters.orEmpty()) }
            val index = chapters.indexOfFirst { it?.chapterId == chapter.chapterId }
            // Index 0 (the cover) and -1 (not found) skip the check; its Boolean result is
            // dropped, as only its pay prompt matters here.
            if (index > 0) canReadChapter(index)
        }
        watchPaySteps()
        // The add button shows only while the book is not collected.
        watch(BookReaderState::isCollected) { binding.loadingInclude.textView.isVisible = !it }
        // Error and code are watched as one pair, so a change in either calls showPayError with
        // both.
        watch({ it.openChapterPayError to it.openChapterPayErrorCode }) { (error, code) ->
            showPayError(error, code)
        }
    }

    /** Runs [block] with each new value of [value] in the state while the view lives. */
    private fun <A> watch(value: (BookReaderState) -> A, block: (A) -> Unit) = viewLifecycleOwner.lifecycleScope.launch {
        // distinctUntilChanged compares with equals, so a new but equal value does not call block
        // again.
        viewModel.stateFlow.map(value).distinctUntilChanged().collect { block(it) }
    }

    /** Keeps a loaded neighbour's [text] under its place in the built chapter list, for page turns. */
    private fun keepChapterText(text: ChapterText?) = withState(viewModel) { state ->
        text ?: return@withState
        // With no loaded chapter list there is no place to store the text yet, so it is dropped.
        val chapters = ChapterListUtils.buildChapterList(state.bookReaderChapters ?: return@withState)
        val index = chapters.indexOfFirst { it?.chapterId == text.chapterId }
        // A text whose chapter is not in the built list is not kept.
        if (index >= 0) readerState.putChapter(index, text)
    }

    /**
     * The page view shows chapter [index] of the built list: it becomes the current and open
     * chapter, and the bottom bar shows its title and place.
     */
    fun onChapterShown(index: Int, title: String?) = withState(viewModel) { state ->
        showCommentOn(index)
        binding.errorInclude.plainText.text = title
        // Example: place 3 sets the seek bar to 2, and the cover at place 0 gives -1, which
        // SeekBar clamps to its minimum.
        binding.errorInclude.seekBar.progress = index - 1
        // The cover at index 0, a place past the list's end and a chapter whose id is "-2" all
        // return here, leaving the state as it was.
        val chapter = ChapterListUtils.buildChapterList(state.bookReaderChapters ?: return@withState)
            .getOrNull(index)?.takeIf { index > 0 && it.chapterId != "-2" } ?: return@withState
        // Case 0 of OpenChapterStateUpdater takes the chapter, and currentChapterIndex then gets
        // the loaded-list place, one less than the built-list index.
        viewModel.setState(OpenChapterStateUpdater(chapter, 0))
        viewModel.setState { copy(currentChapterIndex = index - 1) }
    }

    override fun onPause() {
        super.onPause()
        // The read location is saved on every pause, before the fragment can be stopped or
        // destroyed.
        viewModel.handleAction(ReaderAction.SaveReadLocation)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PageBinding {
        // The layout is inflated without being attached; each binding is then filled by looking up
        // its views by id, and a missing view throws at once.
        val view = inflater.inflate(R.layout.fragment_reader, container, false)
        // The bottom bar and the toolbar are found first, and their children are then looked up
        // inside them rather than in the whole layout.
        val bottom = view.child<LinearLayoutCompat>(R.id.layout_read_bottom)
        val bottomBinding = ChapterSettingBinding(
            bottom, bottom.child(R.id.chapter_cl), bottom.child(R.id.chapter_view),
            bottom.child(R.id.ll_section_progress), bottom.child(R.id.read_sb_chapter_progress),
            bottom.child(R.id.read_setting_view), bottom.child(R.id.read_tv_category),
            bottom.child(R.id.read_tv_category_iv), bottom.child(R.id.read_tv_category_tv),
            bottom.child(R.id.read_tv_next_chapter), bottom.child(R.id.read_tv_night_mode),
            bottom.child(R.id.read_tv_night_mode_iv), bottom.child(R.id.read_tv_night_mode_tv),
            bottom.child(R.id.read_tv_pre_chapter), bottom.child(R.id.read_tv_setting),
            bottom.child(R.id.read_tv_setting_iv), bottom.child(R.id.read_tv_setting_tv),
            bottom.child(R.id.tv_section_progress)
        )
        val toolbar = view.child<FrameLayout>(R.id.toolbar_read)
        val toolbarBinding = ImageGroupBinding(
            toolbar, toolbar.child(R.id.add), toolbar.child(R.id.appbar), toolbar.child(R.id.back_iv),
            toolbar.child(R.id.download), toolbar.child(R.id.menu), toolbar.child(R.id.message_iv)
        )
        // PageBinding takes these views by position, so their order must match its parameters, and
        // the root must be a ConstraintLayout or the cast throws.
        return PageBinding(
            view as ConstraintLayout, view.child(R.id.arrow_iv), view.child(R.id.empty_error_view),
            bottomBinding, view.child(R.id.limit_tv), view.child(R.id.mask), view.child(R.id.pay_coin_tv),
            view.child(R.id.progress), view.child(R.id.pv_read), view.child(R.id.retry), toolbarBinding,
            view.child(R.id.tv_read_source), view.child(R.id.user_ll)
        )
    }

    // A missing view fails with the name of its id.
    private fun <T : View> View.child(id: Int): T = ViewBindings.findChildViewById(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * The watch-ad dialog's listener for one locked chapter ([callback], its id). While
     * [cancelable] is set, confirming only closes [dialog]; otherwise the reward ad is shown and
     * its result opens the chapter (DialogClickListener case 0, then CanPassCallback).
     */
    class ReaderPayListener(
        val fragment: BookReaderFragment,
        val cancelable: Ref.BooleanRef,
        val callback: String,
        private val dialog: PayWatchAdDialog
    ) {
        // This simulates a tap on the dialog's own root view through DialogClickListener case 0;
        // requireView throws if the dialog has no view yet.
        fun doPayVideo() = DialogClickListener(dialog, 0).onClick(dialog.requireView())
    }

    companion object {
        /**
         * Whether the chapter at index may be read now, by case 0 of ChapterPayCheckLambda: a locked
         * chapter asks for payment once and reads as false.
         */
        fun canReadChapter(index: Int, fragment: BookReaderFragment): Boolean =
            withState(fragment.viewModel) { ChapterPayCheckLambda(index, 0, fragment)(it) as Boolean }
    }
}
