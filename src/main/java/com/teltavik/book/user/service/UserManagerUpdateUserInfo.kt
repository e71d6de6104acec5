/*
 * Re-fetches user info from the server by delegating to updateUserInfoAsync.
 */
package com.teltavik.book.user.service

suspend fun updateUserInfo() {
    // 重新获取服务器上的用户信息
    updateUserInfoAsync()
}
