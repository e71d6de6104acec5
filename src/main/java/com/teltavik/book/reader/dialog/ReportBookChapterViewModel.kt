/*
 * Turns dialog actions into state changes and a single network report. Init applies a shared
 * reducer. Submit applies another reducer first and then posts the report on the IO dispatcher.
 * When the request ends, it shows a toast and marks the report finished, so the dialog can react
 * through isReportFinished.
 */
package com.teltavik.book.reader.dialog

import app.book.api.ReportBookRequest
import app.book.remote.BookApi
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.NavigationClickHandler as CaseStateReducer
import com.teltavik.book.base.StateReducerFunction
import com.teltavik.book.strings.R
import com.evdetro.framework.core.mvi.MviViewModel
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.ToastUtils
import result.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ServiceCreator

class ReportBookChapterViewModel(
  initialState: ReportBookChapterState
) : MviViewModel<ReportBookChapterState, ReportBookChapterAction, BaseEffect>(initialState) {
  /**
   * The report endpoint comes from the ServiceCreator delegate rather than from the constructor.
   */
  private val bookHttpService: BookApi by ServiceCreator(BookApi::class.java)

  override fun dispatch(action: ReportBookChapterAction) {
    when (action) {
      is ReportBookChapterAction.Init -> setState(StateReducerFunction(1))
      is ReportBookChapterAction.Submit -> {
        val bookId: String = action.bookId
        val chapterId: String = action.chapterId
        val reportBookText: String = action.reportBookText
        val reportContentText: ArrayList<String> = action.reportContentText
        val reportText: String = action.reportText
        // This reducer is applied synchronously, before the request is launched, so the state
        // change is visible while the call is still in flight.
        setState(CaseStateReducer(1))
        withState {
          // Launching in viewModelScope ties the request to the view model, so clearing the view
          // model cancels a report that has not finished.
          viewModelScope.launch(Dispatchers.IO) {
            val result = bookHttpService.reportSpam(
              ReportBookRequest(bookId, chapterId, reportBookText, reportContentText, reportText)
            )
            // Success and failure both set isReportFinished to true, so the dialog ends either
            // way. Only the toast text tells the user which outcome happened.
            if (result is ApiResult.Success) {
              ToastUtils.show(AppContext.getString(R.string.report_success))
              setState { copy(isReportFinished = true) }
            } else {
              ToastUtils.show(AppContext.getString(R.string.report_fail))
              setState { copy(isReportFinished = true) }
            }
          }
        }
      }
    }
  }
}
