/*
 * Sealed set of reader intents, each carrying just the ids and positions it needs. Data classes
 * compare by their fields, while the field-less cases define equality by type.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.TelraLio

sealed class ReaderAction {
    // 没有字段，hashCode 直接抛出空指针异常
    class LoadReadData : ReaderAction() {
        /**
         * Any LoadReadData instance equals any other, since there are no fields to compare.
         */
        override fun equals(other: Any?): Boolean = this === other || other is LoadReadData

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "LoadReadData(bookId=null, chapter=null, isOpen=false)"
    }

    data class SaveBookShelf(
        val bookId: String,
        val recId: String,
    ) : ReaderAction()

    /**
     * coin takes part in equals along with both ids, so the same chapter with different coin
     * values gives distinct actions.
     */
    data class CheckCoinAndOpenPayChapter(
        val coin: Int,
        val bookId: String,
        val chapterId: String,
    ) : ReaderAction()

    data class OpenPayChapter(val bookId: String, val chapterId: String) : ReaderAction()

    //当前阅读的item
    data class OnPageChange(val pos: Int) : ReaderAction()
    /**
     * Singleton; equals also accepts any instance typed as Reverse, and hashCode and toString are
     * constants.
     */
    object Reverse : ReaderAction() {
        override fun equals(other: Any?): Boolean = this === other || other is Reverse

        override fun hashCode(): Int = 201478726

        override fun toString(): String = "Reverse"
    }
    data class PrevChapter(val bookId: String) : ReaderAction()
    data class NextChapter(val bookId: String) : ReaderAction()
    /**
     * Uses the same constant equals, hashCode and toString pattern as Reverse.
     */
    object SaveReadLocation : ReaderAction() {
        override fun equals(other: Any?): Boolean = this === other || other is SaveReadLocation

        override fun hashCode(): Int = -1766049116

        override fun toString(): String = "SaveReadLocation"
    }

    data class OnChapterChange(val bookId: String, val pos: Int) : ReaderAction()
    data class OpenChapter(val bookId: String,val section:Int,val gotoLast:Boolean) : ReaderAction()

    /**
     * The only case with a nullable book; GetBookChapters requires a non-null one.
     */
    data class GetBookInfo(val book: TelraLio?,val bookId: String,val recId:String) : ReaderAction()

    data class GetBookChapters(val book: TelraLio) : ReaderAction()

    data class BeginChapterRead(val bookId: String) : ReaderAction()
    data class CheckDownloaded( val bookId: String) : ReaderAction()
}
