/*
 * Diff entry where equal content marks the same item, and equal content plus equal version marks
 * unchanged content; any other DiffItem type never matches.
 */
package app.book.api

class HistoryItem(@JvmField val content: String, @JvmField val version: Long) : DiffItem {
  override fun isSameItem(searchData: DiffItem): Boolean {
    val other = (searchData as? HistoryItem) ?: return false
    return content == other.content
  }

  override fun isSameContent(newItem: DiffItem): Boolean {
    val other = (newItem as? HistoryItem) ?: return false
    return content == other.content && version == other.version
  }
}
