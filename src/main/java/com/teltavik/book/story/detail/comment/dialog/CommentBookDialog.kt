/*
 * A bottom dialog that cannot be cancelled, where the user rates a book and writes a comment
 * against a 200-character counter, then publishes it through CommentViewModel. show puts the book
 * id in the arguments and the text and callback in fields, then displays the dialog. onBindView
 * seeds the view model with the book, wires the close and publish buttons, and keeps the counter
 * up to date. A publish tap does nothing until the view model holds a book. It runs through a
 * deferred-execution helper before publishComment. On success it hides the keyboard, runs onSubmit
 * and closes; otherwise it shows an error toast.
 */
package com.teltavik.book.story.detail.comment.dialog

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
import com.airbnb.mvrx.fragmentViewModel
import com.teltavik.book.base.dialog.BaseBottomDialog
import com.teltavik.book.base.push.manager.ServiceDependencyFactory
import com.teltavik.book.story.R
import com.teltavik.book.story.databinding.DialogCommentBookBinding
import com.teltavik.book.story.detail.comment.CommentViewModel
import com.teltavik.book.story.detail.comment.CommentAction
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.InputUtil
import com.evdetro.framework.core.utils.setThrottleClickListener
import com.evdetro.framework.core.utils.toast
import app.ui.hideLottie
import yh.ViewBindingUtils

class CommentBookDialog: BaseBottomDialog(R.layout.dialog_comment_book) {
    private val viewModel: CommentViewModel by fragmentViewModel()
    /** The view model, for the submit step kept outside this class. */
    val commentViewModelLazy: Lazy<CommentViewModel> get() = lazyOf(viewModel)
    /**
     * Runs after a successful publish, just before the dialog closes. When it is null, only the
     * dialog closes.
     */
    var onSubmit: (() -> Unit)? = null
    /**
     * show sets this before display, and onBindView reads it as the book's recId.
     */
    var initialText: String = ""

    /**
     * The counter compares the typed length against this value to choose its colours.
     */
    val maxLength = 200

    /**
     * Built on the first publish tap, not when the dialog is created.
     */
    private val deferredAction by lazy { ServiceDependencyFactory.checkServicesAndDeferExecution { } }


    companion object {
        fun show(activity: FragmentActivity?, bookId: String, text: String?, callback: () -> Unit): CommentBookDialog {
            // With a null activity, the top activity is cast to FragmentActivity, and the cast
            // throws if it is any other kind.
            val ac = activity ?: AppContext.getTopActivity() as FragmentActivity

            val dialog = CommentBookDialog().apply {
                arguments = bundleOf("extra_book_id" to bookId)
                initialText = text!!
                onSubmit = callback
            }
            dialog.showIn(ac.supportFragmentManager)
            return dialog
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindView(view: View) {
        super.onBindView(view)
        // This gives an empty string when the key is missing. bookId is null only when arguments
        // is null, and it is passed on unchanged to publishComment.
        val bookId = arguments?.getString("extra_book_id", "")
        // Every caller passes the book's recId as the text: the dialog's own view model gets the book.
        viewModel.handleAction(CommentAction.BindTopBook(TelraLio(bookId.orEmpty(), "", recId = initialText)))
        binding.closeIv.setThrottleClickListener{
            dismissDialog()
        }
        binding.publishTv.setThrottleClickListener {
            // Taps are ignored until the view model holds a book.
            if (viewModel.book != null) {
                deferredAction.executeOrDeferUnsafe(viewModel) {
                    // Sends the current rating and the whole edit text. The progress view goes
                    // along too, and the callback hides it whatever the outcome.
                    viewModel.publishComment(bookId, binding.ratingView.getRating(), binding.edit.text.toString(), binding.progress
                    ) { succeed, errCode ->

                        binding.progress.hideLottie()

                        if (succeed) {
                            toast(com.teltavik.book.strings.R.string.book_comment_success)
                            InputUtil.hideSoftInput(binding.edit)
                            onSubmit?.invoke()
                            dismissDialog()
                        } else {
                            // Error code 6001 gets its own message; any other failure is reported
                            // as a network error.
                            if (errCode == 6001){
                                toast(com.teltavik.book.strings.R.string.comment_constraints)
                            }else {
                                toast(com.teltavik.book.strings.R.string.network_error)
                            }
                        }
                    }
                }
            }
        }
        // Makes the stars tappable, sizes them at 24dp and hides the rating text view.
        binding.ratingView.enableRating = true
        binding.ratingView.setSize(DisplayUtils.dpToPxWithContext(AppContext.getAppContext(), 24))
        binding.ratingView.setHideRatingTv(true)

        // Queued with post so focus is requested after binding finishes, not during it.
        binding.edit.post {
            binding.edit.requestFocus()
        }

        // Nothing here puts text in the edit box, so the counter starts at zero.
        binding.limitTv.setText("0/$maxLength")
        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val length = p0?.length ?: 0
                val hintText = "${length}/${maxLength}"
                val ssb = SpannableStringBuilder(hintText)
                val targetSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), com.teltavik.book.base.R.color.color_222222))
                // Example: 205 characters gives "205/200". The three count digits get color_FF7B5E
                // and "/200" gets color_222222. At 200 characters or fewer, the whole string gets
                // color_222222.
                if (length > maxLength) {
                    ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), com.teltavik.book.base.R.color.color_FF7B5E)), 0, length.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.setSpan(targetSpan, length.toString().length, hintText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    ssb.setSpan(targetSpan, 0, hintText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                binding.limitTv.text = ssb
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }

    /**
     * Looked up through ViewBindingUtils on every access rather than kept in a field.
     */
    val binding: DialogCommentBookBinding
        get() = ViewBindingUtils.viewBinding(DialogCommentBookBinding::bind, this)

    /**
     * Together with shouldCancelOnBack, this keeps the dialog open on outside taps and back
     * presses. Within this class, only the close icon or a successful publish dismisses it.
     */
    override fun shouldCancelOnTouchOutside(): Boolean = false

    override fun shouldCancelOnBack(): Boolean = false
}
