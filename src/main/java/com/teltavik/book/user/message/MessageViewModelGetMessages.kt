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
 * Loads the newest page for messageType. State is set to load type 1 before the request. With no
 * DAO or no stored row, max 0 is sent.
 */
internal suspend fun MessageViewModel.loadMessages() {
    withState(ReadMessagesUpdater(1, this, true))

    val messageOffset = AppStorageHolder.privateDao?.findMessage(
        messageType,
        loginService.getUserId(),
    )
    when (val result =
        messageApiDelegate.getMessageList(
            GetMessageRequest(
                type = messageType,
                count = 10,
                offset = 0L,
                max = messageOffset?.max ?: 0L,
            ),
        )) {
        is ApiResult.Success -> {
            // A null body leaves storage and state untouched. Messages are inserted before the
            // offset row is rewritten, so a throwing insert never advances the stored cursor.
            result.value.data?.let { messageResult ->
                AppStorageHolder.privateDao?.insertMessages(*messageResult.lists.toTypedArray())
                AppStorageHolder.privateDao?.saveMessageOffset(
                    MessageOffset(
                        loginService.getUserId(),
                        messageResult.offset,
                        messageResult.max,
                        messageType,
                    ),
                )

                // A full page of 10 means more messages may follow.
                withState(ReadMessagesUpdater(1, this, messageResult.lists.size == 10))

                // Only for the All type, and only when max is positive and above
                // lastMessageVersion, is max written to readMessageVersion.
                if (messageType == MessageType.All.type &&
                    messageResult.max > 0 &&
                    UserProfileProvider().readMessageVersion < messageResult.max
                ) {
                    UserProfileProvider().readMessageVersion = messageResult.max
                }

                LogUtils.i(
                    "message",
                    "load messages max ${messageResult.max} offset ${messageResult.offset}",
                )
            }
        }

        is ApiResult.Failure -> Unit
    }
}
