/*
 * Requests a short share link and hands back the outcome through a new single-delivery live event
 * on each call.
 */
package com.teltavik.book.base.share.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import com.teltavik.book.base.share.manager.ShareManagerHolder
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.AppContext
import kotlinx.coroutines.launch
import app.lifecycle.livedata.SingleLiveEvent

class ShareViewModel : ViewModel() {
	fun getShareLink(deeplink: String, source: String): SingleLiveEvent<ApiResult<String>> {
		val liveData = SingleLiveEvent<ApiResult<String>>()
		// The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
		// In that case nothing is posted.
		viewModelScope.launch {
			// The source comes before the deeplink in this call. The link's meta title and
			// description are read from string resources at the time of the call.
			val result = ShareManagerHolder.getInstance().createShortLink(source, deeplink, AppContext.getString(R.string.share_meta_title), AppContext.getString(R.string.share_meta_desc))
			// Both Success and Failure are posted unchanged, and postValue may be called from any
			// thread. The observer tells the two results apart.
			when (result) {
				is ApiResult.Success -> liveData.postValue(result)
				is ApiResult.Failure -> liveData.postValue(result)
			}
		}
		return liveData
	}
}
