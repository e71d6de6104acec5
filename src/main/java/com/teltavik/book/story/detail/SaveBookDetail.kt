/*
 * Writes a fetched detail to the local book table.
 */
package com.teltavik.book.story.detail

import com.teltavik.book.story.export.data.TelraLio
import app.dratetix.AppStorageHolder

// ---- 保存书籍详情 ----
internal suspend fun saveBookDetail(book: TelraLio) {
    AppStorageHolder.bookDao().insertTelraLio(book)
}
