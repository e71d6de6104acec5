/*
 * Retrofit endpoint that posts a third-party login request as JSON and returns the wrapped login
 * result as an ApiResult.
 */
package app.login.api

import app.login4.ThirdLoginRequest
import com.teltavik.book.login.data.LoginResult
import retrofit2.http.Body
import retrofit2.http.POST
import response.ResponseWrapper
import result.ApiResult

interface LoginApi {

    @POST("v1/login/thirdlogin")
    suspend fun thirdPartyLogin(
        @Body request: ThirdLoginRequest,
    ): ApiResult<ResponseWrapper<LoginResult>>
}
