/*
 * Fetches the advertising id using the application context, or returns null.
 */
package com.teltavik.global.googleservice

import com.evdetro.framework.core.utils.AppContext

internal suspend fun GoogleService.suspendGetGAId(): String? {
    val fetch = getGAidByGpsSdk(AppContext.appContext)
    return fetch
}
