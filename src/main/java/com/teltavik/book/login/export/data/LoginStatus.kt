/*
 * Defines the three outcomes of a login attempt, each with an integer value.
 */
package com.teltavik.book.login.export.data

enum class LoginStatus(val value: Int) {
    /**
     * 登陆失败
     */
    FAILED(0),

    /**
     * 登陆成功
     */
    SUCCESS(1),

    /**
     * 登陆取消
     */
    CANCEL(2)
}
