/*
 * Refreshes UserManager's cached user from userService.fetchUserInfo.
 */
package com.teltavik.book.user.service

suspend fun updateUserInfoAsync() {
    val userInfo = UserManager.userService.fetchUserInfo()
    // A null fetch leaves the previously cached user in place.
    if (userInfo == null) {
        return
    }
    UserManager.userCache = userInfo
    UserManager.updateCache(userInfo)
}
