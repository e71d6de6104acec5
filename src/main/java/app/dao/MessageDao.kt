package app.dao

import com.teltavik.book.user.export.data.MessageInfo
import we.MessageOffset

/**
 * Storage contract for MessageInfo rows; deletion and lookup go through MessageOffset.
 */
interface MessageDao {
    fun insertMessages(vararg messageInfos:MessageInfo)

    /**
     * start and count pick a range of the given list, counted from start.
     */
    fun updateMessages(messageInfos:ArrayList<MessageInfo>,start:Int,count:Int)

    fun getAllMessages():ArrayList<MessageInfo>

    fun deleteMessage(messageOffset: MessageOffset)

    fun findMessagesSince(time:Long):ArrayList<MessageInfo>

    fun findMessage(messageType:Int,id:Long):MessageOffset?
}
