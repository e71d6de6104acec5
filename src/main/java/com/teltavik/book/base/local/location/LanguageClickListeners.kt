/*
 * Two click handlers for the rows of LanguageListAdapter, both reaching the view model through
 * adapter.dialog. A country row dispatches a selection of its own entity. The retry row either
 * runs the adapter's own retry or resets the location state.
 */
package com.teltavik.book.base.local.location

import android.view.View
import com.teltavik.book.base.local.data.CountryLangEntity

/** Row click: selects the row's country/language in the dialog's view model. */
class CountryClickListener(
    private val adapter: LanguageListAdapter,
    private val item: CountryLangEntity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The item is fixed when the listener is built; the row's later binding is not consulted.
        adapter.dialog.viewModel.dispatch(LocationState.SelectedState(item))
    }
}

// Row callbacks of LanguageListAdapter; caseId selects the behavior.
class OnItemClickListener(
    private val adapter: LanguageListAdapter,
    private val caseId: Int,
) : (View) -> Any? {
    /** Case 0, the retry row: runs the adapter's retryAction, else fetches the configs again like the dialog's refresh. */
    override fun invoke(view: View): Any? = when (caseId) {
        // Only case 0 does anything; every other id returns Unit.
        0 -> adapter.retryAction?.invoke() ?: adapter.dialog.viewModel.dispatch(LocationState.ResetState)
        else -> Unit
    }
}
