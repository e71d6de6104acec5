/*
 * Retrofit service that posts a RegisterTokenRequest to one of two token-report endpoints, each
 * returning an ApiResult-wrapped response.
 */
package token.report

import app.token.RegisterTokenRequest
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST
import response.ResponseWrapper

interface TokenReportService {

    @POST("v1/report/xgtoken")
    suspend fun reportXgToken(@Body request: RegisterTokenRequest): ApiResult<ResponseWrapper<Any>>
    @POST("v1/report/fcmtoken")
    suspend fun reportFcmToken(@Body request: RegisterTokenRequest): ApiResult<ResponseWrapper<Any>>

}
