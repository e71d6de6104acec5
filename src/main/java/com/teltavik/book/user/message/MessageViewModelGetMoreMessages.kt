package com.teltavik.book.user.message

import com.teltavik.book.user.export.data.MessageType
import com.evdetro.framework.core.utils.LogUtils
import app.model.request.MessageOffset
import result.ApiResult
import app.dratetix.AppStorageHolder
import app.prefs.UserProfileProvider
import app.message.GetMessageRequest
import app.book.api.StoryHelper.loginService

/**
 * Loads the next page. The stored offset is sent as offset with max 0, and with no DAO or no
 * stored row the offset is 0. State is set to load type 2 first.
 */
internal suspend fun MessageViewModel.loadMoreMessages() {
    withState(ReadMessagesUpdater(2, this, true))

    val messageOffset = AppStorageHolder.privateDao?.findMessage(
        messageType,
        loginService.getUserId(),
    )
    when (val result =
        messageApiDelegate.getMessageList(
            GetMessageRequest(
                type = messageType,
                count = 10,
                offset = messageOffset?.offset ?: 0L,
                max = 0L,
            ),
        )) {
        is ApiResult.Success -> {
            result.value.data?.let { messageResult ->
                AppStorageHolder.privateDao?.insertMessages(
                    *messageResult.lists.toTypedArray(),
                )
                // The reply's offset and max replace the stored row, so the next call continues
                // after this page. This runs only after the insert returns.
                AppStorageHolder.privateDao?.saveMessageOffset(
                    MessageOffset(
                        loginService.getUserId(),
                        messageResult.offset,
                        messageResult.max,
                        messageType,
                    ),
                )

                // A full page of 10 means more messages may follow.
                withState(ReadMessagesUpdater(2, this, messageResult.lists.size == 10))

                // Only for the All type with a positive max above lastMessageVersion is
                // readMessageVersion updated.
                if (messageType == MessageType.All.type &&
                    messageResult.max > 0 &&
                    UserProfileProvider().readMessageVersion < messageResult.max
                ) {
                    UserProfileProvider().readMessageVersion = messageResult.max
                }

                LogUtils.i(
                    "message",
                    "load more messages max ${messageResult.max} offset ${messageResult.offset}",
                )
            }
        }

        is ApiResult.Failure -> Unit
    }
}
