package app.dao

import com.teltavik.book.story.export.data.TelraLio

/**
 * Read and write access to TelraLio rows keyed by bookId.
 */
interface TelraLioDao {
  /**
   * Returns null when no story has that bookId.
   */
  fun findTelraLio(bookId: String): TelraLio?

  fun insertTelraLio(book: TelraLio)

  fun updateTelraLio(book: TelraLio)
}
