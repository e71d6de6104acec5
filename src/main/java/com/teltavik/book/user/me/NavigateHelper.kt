/*
 * Opens screens by ARouter path: navigate builds a request for the path and starts it with no
 * extras, and Routes keeps the path strings. A path opens something only when a screen declares
 * the same string in its @Route, as OrderActivity does with /user/order.
 */
package com.teltavik.book.user.me

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens a route path registered with ARouter (see DeeplinkRouter).
 */
object NavigateHelper {
    fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation()
    }
}

/**
 * Route paths the me tab opens, grouped by module.
 */
object Routes {
    object User {
        const val MESSAGE = "/user/message"
        const val SETTING = "/setting/main"
        const val FEEDBACK = "/setting/feedback"
        const val ABOUT_US = "/setting/about"
        // The wallet and order list page, as the reader's balance link opens it.
        const val USER_COIN = "/user/order"
    }

    object Pay2 {
        const val SUBSCRIBE = "/user/subscribe"
        // No screen: the app has no single (coin pack) purchase, neither page, API nor billing
        // product; the VIP card the first commit sent here claims the day's VIP coins instead
        // (BookEventHandler case 9), so nothing opens this path.
        const val SINGLE = "/pay/single"
    }

    object Main {
        const val CHANNEL_HISTORY = "/history/list"
    }
}
