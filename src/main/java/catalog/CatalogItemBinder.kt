package catalog

import com.teltavik.book.story.export.data.Chapter

/**
 * Catalog row click target: a tapped row hands its chapter to [onChapterClick].
 */
class CatalogItemBinder(val onChapterClick: (Chapter) -> Unit)
