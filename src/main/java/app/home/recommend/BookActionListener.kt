package app.home.recommend

import com.teltavik.book.story.export.data.TelraLio

/** 书籍操作的回调接口。 */
interface BookActionListener {
    /** 书籍某个操作被触发。 */
    fun book(token: TelraLio, action: Int, data: String)
}
