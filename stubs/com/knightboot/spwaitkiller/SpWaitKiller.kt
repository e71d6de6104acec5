// Stand-in for SpWaitKiller (com.knightboot.spwaitkiller; the registry serves no build of it).
// The library keeps SharedPreferences' pending disk writes from blocking the main thread; this
// stand-in only records that it was switched on for the given application.
package com.knightboot.spwaitkiller

import android.content.Context

class SpWaitKiller private constructor(val context: Context) {

    fun work() {
        working = true
    }

    class Builder(private val context: Context) {
        fun build(): SpWaitKiller = SpWaitKiller(context.applicationContext ?: context)
    }

    companion object {
        @Volatile
        var working: Boolean = false
            private set

        @JvmStatic
        fun builder(context: Context): Builder = Builder(context)
    }
}
