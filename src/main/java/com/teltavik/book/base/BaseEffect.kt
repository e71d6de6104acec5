/*
 * One-off UI effects a view model emits; handleBaseEffect turns each into a toast, a
 * loading-dialog change or a deeplink.
 */
package com.teltavik.book.base

open class BaseEffect {
    /** 只能 Toast 不能弹窗 */
    data class ShowToast(val resId: Int) : BaseEffect()

    data class ShowToastStr(val str: String) : BaseEffect()

    object Loading : BaseEffect()

    object Idle : BaseEffect()

    data class RouterNavigation(val routerName: String) : BaseEffect()
}
