/*
 * Reducer that, for id 0, clears a BookViewState's categoryChanged flag.
 */
package com.teltavik.book.story.list

class BookListStateLambda(private val id: Int) : Function1<Any?, Any> {
	override fun invoke(value: Any?): Any = when (id) {
		0 -> (value as BookViewState).copy(
			categoryChanged = false
		)
		else -> Unit
	}
}
