/*
 * Suspends until UserService2.fetchWalletInfo finishes, ignoring any returned value.
 */
package com.teltavik.book.user.order

import com.teltavik.book.user.service.UserService2

internal suspend fun loadWalletInfo() {
        UserService2.fetchWalletInfo()
}
