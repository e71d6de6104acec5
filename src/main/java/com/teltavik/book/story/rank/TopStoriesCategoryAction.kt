/*
 * Declares the single action of the top-stories category screen: load a category's books, recId
 * defaulting to empty.
 */
package com.teltavik.book.story.rank

sealed class TopStoriesCategoryAction
{
    data class GetTopStoriesCategoryBook(val recId: String = "", val category:String):TopStoriesCategoryAction()
}
