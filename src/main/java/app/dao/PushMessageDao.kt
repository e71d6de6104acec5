/*
 * Declares inserting one PushMessage and returning the Long from the insert.
 */
package app.dao

import com.teltavik.book.base.push.data.PushMessage

interface PushMessageDao {

    fun insertPushMessage(message: PushMessage): Long
}
