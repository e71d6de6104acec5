/*
 * Sealed set of download-screen actions: commands without data are data objects, while those
 * carrying a page, edit flag, book with progress, or position are data classes, so handlers can
 * match every case with when.
 */
package download

import com.teltavik.book.story.export.data.DownloadBook

/**
 * 定义下载页面可发送的操作的密封类。
 *
 * 包括加载更多、刷新、切换编辑模式、选择书籍、删除书籍等操作。
 */
sealed class DownloadAction {

    data object Refresh : DownloadAction()
    data object ToggleEditMode : DownloadAction()
    data class SetEditMode(val edit: Boolean) : DownloadAction()
    data class LoadMore(val page: Int) : DownloadAction()
    data class UpdateBook(val book: DownloadBook, val progress: Int) : DownloadAction()
    data class SelectItem(val pos: Int) : DownloadAction()

    data object ToggleSelectAll : DownloadAction()
    data object DeleteBooks : DownloadAction()
}
