/*
 * Shows a radio list of report reasons and keeps the text of the reason currently chosen. The save
 * button sends that text to ReportViewModel as a SubmitReport action. The view model answers
 * through the events field of its state: success shows a toast and closes the screen, and failure
 * shows the error message in a toast.
 */
package com.teltavik.book.setting.report

import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.setting.R
import com.evdetro.framework.core.mvi.SwingBaseActivity
import com.evdetro.framework.core.utils.ToastUtils
import app.settings.layout.RadioChoiceBinding
import kotlin.jvm.internal.Ref

@Route(
    path = "/setting/report",
    name = "举报界面"
)
class ReportActivity : SwingBaseActivity<ViewBinding>() {

    private val viewModel: ReportViewModel by viewModel()

    override fun createBinding(): ViewBinding {
        return RadioChoiceBinding.inflate(layoutInflater, null, false)
    }

    override fun onInitView() {
        setImmerseLayout((binding as RadioChoiceBinding).topBar)
        // Shared holder that the save handler reads after the radio listener writes it; it starts
        // as the illegal reason so saving without touching the group still sends text.
        val reasonRef: Ref.ObjectRef<String> = Ref.ObjectRef()
        reasonRef.element = getString(R.string.report_illegal)
        (binding as RadioChoiceBinding).optionGroup.setOnCheckedChangeListener { group, checkedId ->
            val reason = when (checkedId) {
                R.id.illegal -> getString(R.string.report_illegal)
                R.id.cheat -> getString(R.string.report_cheat)
                R.id.tort -> getString(R.string.report_tort)
                R.id.harass -> getString(R.string.report_harass)
                else -> getString(R.string.report_illegal)
            }
            reasonRef.element = reason
        }

        (binding as RadioChoiceBinding).saveButton.setOnClickListener {
            //提交
            viewModel.submitAction(ReportAction.SubmitReport(reasonRef.element))
        }
    }

    override fun onInitObserver() {
        // uniqueOnly() keeps an already delivered event from firing again when the lifecycle
        // restarts, so the toast and finish are not repeated.
        viewModel.onEach(ReportViewState::events, uniqueOnly()) {
            when (it) {

                is ReportViewEvents.SubmitSuccess -> {
                    ToastUtils.showToastRes(com.teltavik.book.strings.R.string.feedback_need_to_complete_msg)
                    finish()
                }
                is ReportViewEvents.SubmitFailed -> {
                    //提交失败
                    ToastUtils.showToast(it.msg)
                }
                else -> {}
            }
        }
    }
}
