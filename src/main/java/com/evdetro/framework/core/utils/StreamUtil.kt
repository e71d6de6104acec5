package com.evdetro.framework.core.utils

import java.io.IOException
import java.io.Reader
import java.net.URI

object StreamUtil {

    /**
     * Closes a handle to a [Reader] quietly.
     *
     * @param r the handle.
     */
    @JvmStatic
    fun closeQuietly(r: Reader?) {
        try {
            r?.close()
        } catch (e: IOException) {
            // ignored
        }
    }


    /**
     * Returns the host of [url] with everything up to its first dot removed,
     * or an empty string if it cannot be determined.
     */
    fun getDomainName(url: String):String{
        var domain = ""
        try {
            var host = ""
            try {
                host = url
                // uri.host is null for input without a host part; assigning it to the non-null
                // host throws, and the catch falls back to an empty host.
                val uri = URI(host)
                host = uri.host
            } catch (e: Exception) {
                host = ""
            }
            val i = host.indexOf(".")+1
            val len = host.length
            domain = host.substring(i, len)
        } catch (e: Exception) {
            domain = ""
        }
        return domain;
    }

}
