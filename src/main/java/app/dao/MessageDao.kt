package app.dao

import com.teltavik.book.user.export.data.MessageInfo
import app.model.request.MessageOffset

/**
 * Storage contract for MessageInfo rows; the paging cursor is kept as a MessageOffset row.
 */
interface MessageDao {
    fun insertMessages(vararg messageInfos:MessageInfo)

    fun saveMessageOffset(messageOffset: MessageOffset)

    /**
     * Sets status on every listed message id of the given type.
     */
    fun updateMessages(ids:List<Long>,status:Int,type:Int)

    fun getLatestMessages():ArrayList<MessageInfo>

    fun findMessagesBefore(time:Long):ArrayList<MessageInfo>

    fun findMessage(messageType:Int,id:Long):MessageOffset?
}
