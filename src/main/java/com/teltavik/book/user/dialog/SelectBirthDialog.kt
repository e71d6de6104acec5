package com.teltavik.book.user.dialog

import android.view.View
import com.teltavik.book.base.dialog.BaseBottomDialog
import com.teltavik.book.base.local.location.BookLocationClickListener
import com.teltavik.book.user.R
import com.evdetro.framework.core.utils.onClick as click
import databinding.DialogSelectBirthBinding
import yh.ViewBindingUtils as FragmentViewBinding

class SelectBirthDialog : BaseBottomDialog(R.layout.dialog_select_birth) {
    var location: BookLocationClickListener? = null
    var date: String = ""

    override fun onBindView(view: View) {
        super.onBindView(view)
        binding.cancel.click {
            dismiss()
        }
        binding.confirm.click {
            // The dialog is dismissed before the listener runs.
            dismiss()
            location?.invoke(date)
        }

        val index = 0

        // date is split on "-" into year, month and day; DatePicker months start at zero
        val formatDate = date
        // Expects "year-month-day" with three numeric parts; any other non-empty text throws on
        // toInt or indexing. An empty date leaves the picker at its current date.
        if (formatDate.isNotEmpty()) {
            val datePair = formatDate.split("-").map { it.toInt() }
            binding.datePicker.updateDate(
                datePair[index], datePair[index + 1] - 1, datePair[index + 2]
            )
        }
        // The change listener is attached only on Android O and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            binding.datePicker.setOnDateChangedListener(SelectBirthDateChangedListener(this))
        }
    }

    /** Called with the chosen date when the dialog is confirmed. */
    val onSelectListener get() = location

    /** The date the dialog was opened with, as "year-month-day". */
    val selectedBirth get() = date

    fun closeDialog() = dismiss()

    private val binding: DialogSelectBirthBinding
        get() = FragmentViewBinding.viewBinding(DialogSelectBirthBinding::bind, this) as DialogSelectBirthBinding
}
