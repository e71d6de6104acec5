package app.home.recommend

import com.teltavik.book.story.export.data.TelraLio

/** 书籍操作的回调接口。 */
interface BookActionListener {
    /** 书籍某个操作被触发。 */
    fun onBookAction(book: TelraLio, position: Int, from: String)
}
