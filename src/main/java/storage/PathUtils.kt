package storage

import com.evdetro.framework.core.utils.AppContext
import com.teltavik.book.story.detail.BookDetailLazyProvider
import com.teltavik.book.story.list.BookListProvider

/**
 * 应用文件的根目录：外部存储可用时用外部 files 目录，否则用内部 files 目录
 */
object PathUtils {

    /**
     * The root path, worked out once by BookListProvider.
     */
    @JvmField
    val holder: Lazy<Any?> = lazy(BookListProvider(4))

    /**
     * The cache path, worked out once by BookDetailLazyProvider.
     */
    @JvmField
    val lazyDefault: Lazy<Any?> = lazy(BookDetailLazyProvider(3))

    @JvmField
    val fallbackPath: Lazy<String> = lazy { AppContext.getAppContext().cacheDir.absolutePath }

    @JvmStatic
    fun getDefaultPath(): String = AppContext.getAppContext().filesDir.absolutePath

    @JvmStatic
    fun getRootPath(): String? = holder.value as String?
}
