/*
 * Sealed hierarchy whose only case is None, so a when over it is exhaustive with that one branch.
 */
package com.teltavik.book.setting.deleteaccount

sealed class DeleteAccountAction {
    object None : DeleteAccountAction()
}
