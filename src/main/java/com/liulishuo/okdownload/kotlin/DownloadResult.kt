/*
 * Wraps the end cause reported when a download finishes.
 */
package com.liulishuo.okdownload.kotlin

import com.liulishuo.okdownload.core.cause.EndCause

data class DownloadResult(val cause: EndCause)
