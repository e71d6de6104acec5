/*
 * Static resource helpers that forward colour and string lookups to AppContext, so both need
 * AppContext.init first.
 */
package com.evdetro.framework.core.utils

/**
 * Resource look-ups through the application context.
 */
object ResUtils {

    @JvmStatic
    fun getColor(resId: Int): Int = AppContext.getColor(resId)

    @JvmStatic
    fun getString(resId: Int): String = AppContext.getString2(resId)
}
