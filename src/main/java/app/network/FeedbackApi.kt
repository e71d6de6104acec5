/*
 * Retrofit endpoints that post user feedback and cancel the user; both suspend and return the
 * server's wrapped response inside an ApiResult.
 */
package app.network

import response.ResponseWrapper
import result.ApiResult
import feedback.SubmitFeedbackRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackApi {

    @POST("v1/app/feedback")
    suspend fun submitFeedback(@Body request: SubmitFeedbackRequest): ApiResult<ResponseWrapper<Any>>

    @POST("v1//user/cancel")
    suspend fun cancelUser(): ApiResult<ResponseWrapper<Any>>
}
