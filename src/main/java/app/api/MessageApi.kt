/*
 * Declares Retrofit suspend POST endpoints for the unread message count and the message list, each
 * returning an ApiResult that wraps a ResponseWrapper payload.
 */
package app.api

import app.message.GetMessageRequest
import cachecontrol.CacheDuration
import com.teltavik.book.base.data.UnReadMessageResult
import com.teltavik.book.user.data.GetMessageResult
import message.MessageUnReadRequest
import response.ResponseWrapper
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

interface MessageApi {

    /**
     * Carries a five-second CacheDuration, and the body defaults to a new MessageUnReadRequest so
     * callers can omit it.
     */
    @POST("v1/messaging/unreadnum")
    @CacheDuration(value = 5, unit = TimeUnit.SECONDS)
    suspend fun hasUnRead(@Body req: MessageUnReadRequest = MessageUnReadRequest()): ApiResult<ResponseWrapper<UnReadMessageResult>>

    @POST("v1/messaging/lists")
    suspend fun getMessageList(@Body req: GetMessageRequest): ApiResult<ResponseWrapper<GetMessageResult>>
}
