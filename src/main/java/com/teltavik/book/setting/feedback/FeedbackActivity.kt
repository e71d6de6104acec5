/*
 * Feedback screen with a content field and a contact field. Each text change recomputes the submit
 * button's selected look and hides any warning label whose field now has text. Clicks go through
 * SubmitClickListener, which validates the fields and dispatches to the view model. The activity
 * observes the view model's event field: success or failure hides the keyboard for both fields and
 * shows a toast, and success also closes the screen. Both onInitView and the listener rely on the
 * base binding being the ActivityFeedbackBinding that createBinding inflates.
 */
package com.teltavik.book.setting.feedback

import android.text.Editable
import android.text.TextWatcher
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.base.KeyboardUtils
import com.teltavik.book.setting.databinding.ActivityFeedbackBinding
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.InputUtil
import com.evdetro.framework.core.utils.ToastUtils
import views.hide

@Route(path = "/setting/feedback", name = "意见反馈")
class FeedbackActivity : BaseActivity<ViewBinding>() {
    companion object {
        /**
         * Always 0, and only used as a receiver for let blocks here and in SubmitClickListener.
         */
        val defaultFlag = 0
    }

    /**
     * Public so that SubmitClickListener dispatches through this same lazily obtained view model
     * instance.
     */
    val viewModelDelegate: Lazy<FeedbackViewModel> = viewModel()

    override fun onInitView() {
        setStatusBarDarkFont(true)
        setImmerseLayout(viewBinding.topBar)
        //标题
        viewBinding.topBar.setTitle(getString(R.string.feedback))

        //提交按钮
        viewBinding.bottomBtn.setOnClickListener(SubmitClickListener(this))
        // Run once before any edits so the button's selected state matches the fields' initial
        // text.
        updateSubmitState()
        viewBinding.feedbackEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                updateSubmitState()
            }
        })
        viewBinding.contactEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                updateSubmitState()
            }

        })


    }

    override fun onInitObserver() {
        // uniqueOnly() keeps an event that was already handled from being delivered again, for
        // example when observation restarts after a lifecycle change.
        viewModelDelegate.value.onEach(FeedbackViewState::event, uniqueOnly()) { event ->
            when (event) {
                is FeedbackViewEvents.SubmitSuccess -> {
                    defaultFlag.let {
                        InputUtil.hideSoftInput(viewBinding.feedbackEdit)
                        InputUtil.hideSoftInput(viewBinding.contactEdit)
                    }
                    ToastUtils.showToastRes(R.string.feedback_submit_success_tips)
                    finish()
                }
                is FeedbackViewEvents.SubmitFeedBackFailed -> defaultFlag.let {
                    InputUtil.hideSoftInput(viewBinding.feedbackEdit)
                    InputUtil.hideSoftInput(viewBinding.contactEdit)
                    ToastUtils.showToast(event.msg)
                }
                // Null is the state's default before any submit result arrives.
                null -> {}
            }
        }
    }

    private fun updateSubmitState() {
        val submitPassword = viewBinding.feedbackEdit.text.toString()
        val contact = viewBinding.contactEdit.text.toString()

        // The button looks active only when both fields hold non-whitespace text. Selection
        // changes only its appearance, so clicks still reach SubmitClickListener, which runs its
        // own checks.
        val isValid = submitPassword.isNotBlank() &&
                contact.isNotBlank()
        viewBinding.bottomBtn.isSelected = isValid


        // Warnings are only hidden here. SubmitClickListener is what shows them, on a click with
        // an empty field.
        if (viewBinding.feedbackEdit.text.toString().isNotBlank()) {
            viewBinding.feedbackContentWarnTv.hide()
        }
        if (viewBinding.contactEdit.text.toString().isNotBlank()) {
            viewBinding.feedbackContactWarnTv.hide()
        }
    }


    override fun finish() {
        super.finish()
        // Hides the keyboard on every close, including back navigation, not only after a
        // successful submit.
        KeyboardUtils.hideKeyboard(window)
    }

    /**
     * The cast holds because createBinding inflates ActivityFeedbackBinding.
     */
    private val viewBinding: ActivityFeedbackBinding
        get() = binding as ActivityFeedbackBinding

    override fun createBinding(): ViewBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }
}
