package app.reader.pageloader

import android.graphics.Paint

/**
 * The layout a chapter is paginated with. Pages cached for one layout are reused only while the
 * next request's layout equals it.
 */
data class PageConfig(
    val paint: Paint,
    val bodyWidth: Int,
    val bodyHeight: Int,
    val lineSpace: Int,
    val paragraphSpace: Int,
    val indentCount: Int,
)
