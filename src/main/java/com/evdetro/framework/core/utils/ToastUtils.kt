package com.evdetro.framework.core.utils

fun showToastRes(
    messageRes: Int
) {
    // Callable from any thread; the toast is shown on the main thread.
    ThreadUtils.runOnMainThread(ToastRunnable(messageRes = messageRes))
}

fun showToast(text: String) {
    showToastText(text)
}

fun showToastText(text: String) {
    ThreadUtils.runOnMainThread(TextToastRunnable(text, 0))
}
