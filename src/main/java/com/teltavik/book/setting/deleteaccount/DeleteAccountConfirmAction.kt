/*
 * Starts account deletion when invoked, by sending DeleteAccountAction.None to the activity's view
 * model.
 */
package com.teltavik.book.setting.deleteaccount

class DeleteAccountConfirmAction(private val activity: DeleteAccountActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.mviDoAction(DeleteAccountAction.None)
    }
}
