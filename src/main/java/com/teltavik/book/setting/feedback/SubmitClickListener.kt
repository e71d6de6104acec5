/*
 * Click handler for the submit button. It checks the content field first and then the contact
 * field, and stops at the first empty one after showing its warning label. When both fields have
 * text, it dispatches SubmitFeedback to the activity's view model.
 */
package com.teltavik.book.setting.feedback

import android.view.View
import com.teltavik.book.setting.databinding.ActivityFeedbackBinding
import views.show

class SubmitClickListener(val activity: FeedbackActivity) : View.OnClickListener {


    override
    fun onClick(v: View) {
        FeedbackActivity.defaultFlag.let {
            val viewBinding = (activity.binding as ActivityFeedbackBinding)
            // Uses isEmpty, unlike the activity's isNotBlank, so text made only of whitespace
            // passes this check.
            if (viewBinding.feedbackEdit.text.toString().isEmpty()) {
                viewBinding.feedbackContentWarnTv.show()
                return
            }
            if (viewBinding.contactEdit.text.toString().isEmpty()) {
                viewBinding.feedbackContactWarnTv.show()
                return
            }
            // Both values are sent as raw, untrimmed field text.
            activity.viewModelDelegate.value.dispatchAction(
                FeedbackAction.SubmitFeedback(
                    viewBinding.feedbackEdit.text.toString(),
                    viewBinding.contactEdit.text.toString().let{
                        it.ifEmpty { null }
                    }
                )
            )
        }

    }

}
