package com.teltavik.book.story.detail

/** Sets the isCollected flag on BookDetailState. */
class StateFlagSetter(private val flag: Boolean) : (BookDetailState) -> BookDetailState {
  /**
   * Copies the state instead of mutating it, so the same setter can be reused for any state and
   * always yields the given flag.
   */
  override fun invoke(state: BookDetailState): BookDetailState = state.copy(isCollected = flag)
}
