/*
 * Shows a bottom dialog for reporting a book chapter. The user picks exactly one book reason,
 * toggles one or more content reasons and types feedback; submitting sends all of it to the view
 * model. The view model's state fills both chip lists through observeViewModel. Each tap changes
 * the items' isSelect flags and this dialog's selection fields, and every change then calls
 * updateSubmitButton to recompute the button. The window is drawn edge to edge while the dialog is
 * open; restoreWindow undoes this when the report finishes or the chapter arguments are empty.
 */
package com.teltavik.book.reader.dialog

import android.annotation.SuppressLint
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.core.view.WindowCompat
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.teltavik.book.base.SimpleTextWatcher
import com.teltavik.book.base.WindowUtils
import com.teltavik.book.base.dialog.BaseBottomDialog
import com.teltavik.book.reader.R
import com.teltavik.book.reader.databinding.DialogReportBookChapterBinding
import com.evdetro.framework.core.utils.ToastUtils
import com.evdetro.framework.core.utils.onClick
import app.home.list.MultiTypeListAdapter
import yh.ViewBindingUtils.viewBinding

class ReportBookChapterDialog : BaseBottomDialog(R.layout.dialog_report_book_chapter) {

    /**
     * Scoped to this fragment; its state supplies both reason lists and the finished flag.
     */
    val viewModel: ReportBookChapterViewModel by fragmentViewModel()

    /**
     * Used only by the character counter, which turns the typed count red above this value; it
     * does not cut off the text.
     */
    val maxLength = 200

    // 当前选择的书籍原因
    var selectedBookReason: String = ""

    // 当前选择的句子原因列表
    val selectedContents = ArrayList<String>()

    // 当前反馈的内容
    var feedbackText: String = ""

    /**
     * Holds the single-select book reasons, diffed by ReportReasonDiffCallback.
     */
    private val reportBookAdapter = MultiTypeListAdapter<ReportBookData>(ReportReasonDiffCallback())

    val reportContentAdapter =
        MultiTypeListAdapter<ReportContentData>(ReportContentDiffCallback())

    /**
     * Single choice: it clears every other selected item first and refreshes only rows whose flag
     * really changed, then marks the tapped item and stores its reason.
     */
    private val reportBookRenderer =
        ReportReasonAdapter(object : ReportReasonAdapter.OnItemClickListener {
            override fun onItemClick(data: ReportBookData) {
                // 清除之前选中的项
                (reportBookAdapter.currentList as List<ReportBookData>).forEach {
                    if (it.isSelect) {
                        it.isSelect = false
                        reportBookAdapter.notifyItemChanged(reportBookAdapter.currentList.indexOf(it))
                    }
                }
                // 设置当前选中的项
                data.isSelect = true
                selectedBookReason = data.reason
                reportBookAdapter.notifyItemChanged(reportBookAdapter.currentList.indexOf(data))
                updateSubmitButton()
            }
        })

    private val reportContentRenderer =
        ReportContentAdapter(object : ReportContentAdapter.OnItemClickListener {
            // Multiple choice: selectedContents follows the isSelect flags by name. Tapping A,
            // then B, then A again leaves [B].
            override fun onItemClick(data: ReportContentData) {
                // 切换当前项的选中状态
                data.isSelect = !data.isSelect
                if (data.isSelect) {
                    selectedContents.add(data.name)
                } else {
                    selectedContents.remove(data.name)
                }
                reportContentAdapter.notifyItemChanged(reportContentAdapter.currentList.indexOf(data))
                updateSubmitButton()
            }
        })

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View) {
        // Base setup runs before the window and insets are changed.
        super.onViewCreated(view)
        // 设置沉侵式
        binding.root.setOnApplyWindowInsetsListener(
            ReportDialogInsetsListener(
                this
            )
        )
        // Queues a layout pass for topCl after the current frame, so it is measured again once the
        // insets listener is in place.
        binding.topCl.post {
            binding.topCl.requestLayout()
        }
        // Lets the window draw behind the system bars, with insets handed to WindowInsetsCallback;
        // restoreWindow reverses both steps.
        dialog?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, false)
            WindowUtils.setInsetsListener(
                it, WindowInsetsCallback(this)
            )
        }

        // 获取传入的数据
        val bookId = arguments?.getString("extra_book_id", "")
        // These keys must match the ones showDialog puts into the arguments bundle.
        val chapterId = arguments?.getString("extra_chapter_id", "")
        // An empty id restores the window and shows an error toast.
        if (bookId == "" || chapterId == "") {
            restoreWindow()
            ToastUtils.show(getString(com.teltavik.book.strings.R.string.error))
        }
        // 发送初始化事件
        viewModel.dispatch(ReportBookChapterAction.Init)

        // Registers the renderer for the item class before the adapter is attached, so rows can be
        // bound.
        reportBookAdapter.register(ReportBookData::class.java, reportBookRenderer)
        binding.reportBookList.apply {
            adapter = reportBookAdapter
            // Flexbox lays the reason chips out left to right and wraps them onto new rows.
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            // Scrolling is left to the parent layout, so the list does not scroll by itself.
            isNestedScrollingEnabled = false
        }

        reportContentAdapter.register(ReportContentData::class.java, reportContentRenderer)
        binding.reportContentList.apply {
            adapter = reportContentAdapter
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            isNestedScrollingEnabled = false
        }
        binding.closeIv.onClick {
            dismissAllowingStateLoss()
        }
        // 提交按钮点击事件
        binding.bottomBtn.onClick {
            // Sends the current selections. The button is only enabled when updateSubmitButton has
            // found all three inputs filled.
            viewModel.dispatch(
                ReportBookChapterAction.SubmitReport(bookId, chapterId, selectedBookReason, feedbackText, selectedContents)
            )
        }
        // 添加字数限制盒内容监听
        binding.feedbackEdit.addTextChangedListener(object : SimpleTextWatcher() {
            // Keeps feedbackText up to date on each edit so the button state follows the text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                feedbackText = s.toString()
                updateSubmitButton()
            }
        })
        // 更新字数监听
        binding.feedbackEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Builds the counter "length/maxLength" with colour spans.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val currentLength = s?.length ?: 0
                val currentLengthText = "$currentLength"
                val countText = "$currentLengthText/$maxLength"
                val spannedText = SpannableStringBuilder(countText)
                // With 205 characters, "205/200" has "205" coloured with the first colour and
                // "/200" with the second.
                if (currentLength > maxLength) {
                    spannedText.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                com.teltavik.book.base.R.color.color_FF7B5E
                            )
                        ),
                        0,
                        currentLengthText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannedText.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                com.teltavik.book.base.R.color.color_222222
                            )
                        ),
                        currentLengthText.length,
                        countText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    // Within the limit, the whole counter uses one colour.
                    spannedText.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                com.teltavik.book.base.R.color.color_222222
                            )
                        ), 0, countText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The counter is replaced on every edit, including deletions.
                binding.limitTv.text = spannedText
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun observeViewModel() {
        // Each subscription has its own UniqueOnly id. A mutable copy is submitted so the adapter
        // receives a new list instance to diff.
        viewModel.onEach(ReportBookChapterState::reportBookData, UniqueOnly("report_book_chapter_book")) {
            reportBookAdapter.submitList(it.toMutableList())
        }
        viewModel.onEach(ReportBookChapterState::reportContentData, UniqueOnly("report_book_chapter_content")) {
            reportContentAdapter.submitList(it.toMutableList())
        }
        // Only a true value restores the window. A false value does nothing.
        viewModel.onEach(ReportBookChapterState::isReportFinished, UniqueOnly("report_book_chapter_finished")) {
            if(it) {
                restoreWindow()
            }
            // Ends the lambda explicitly with Unit.
            Unit
        }
    }

    /**
     * 更新提交按钮状态
     */
    fun updateSubmitButton() {
        // All three are needed: a book reason, at least one content reason and feedback that is
        // not blank.
        if (selectedBookReason.isNotBlank() && selectedContents.size > 0 && feedbackText.isNotBlank()) {
            binding.bottomBtn.isEnabled = true
            // The selected state is always set together with the enabled state.
            binding.bottomBtn.isSelected = true
        } else {
            binding.bottomBtn.isEnabled = false
            binding.bottomBtn.isSelected = false
        }
    }

    /**
     * The binding is looked up through viewBinding each time it is read.
     */
    val binding: DialogReportBookChapterBinding
        get() = viewBinding(DialogReportBookChapterBinding::bind, this)

    /**
     * The dialog keeps its content height instead of filling the screen.
     */
    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * The user cannot drag this dialog.
     */
    override fun isDraggable(): Boolean {
        return false
    }

    /**
     * Removes the insets listener and resets the window before the base class restores it.
     */
    override fun restoreWindow() {
        dialog?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, false)
            WindowUtils.removeInsetsListener(it)
            WindowUtils.resetWindow(it)
        }
        super.restoreWindow()
    }

    companion object {
        /** Opens the report dialog for chapter [chapterId] of book [bookId] over [activity]. */
        fun showDialog(activity: FragmentActivity, bookId: String, chapterId: String) {
            // The ids travel in the arguments bundle, which onViewCreated reads.
            ReportBookChapterDialog().apply {
                arguments = bundleOf("extra_book_id" to bookId, "extra_chapter_id" to chapterId)
            }.showIn(activity.supportFragmentManager)
        }
    }
}
