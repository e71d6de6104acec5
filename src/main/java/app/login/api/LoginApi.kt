package app.login.api

import app.login4.ThirdLoginRequest
import com.teltavik.book.login.data.LoginResult
import pj.a_2
import pj.o_2
import response.ResponseWrapper
import result.ApiResult

interface LoginApi {

    /**
     * Returns ApiResult<ResponseWrapper<...>>, the form ApiConverterFactory needs for suspend
     * methods.
     */
    @o_2("v1/login/thirdlogin")
    suspend fun thirdPartyLogin(
        @a_2 request: ThirdLoginRequest,
    ): ApiResult<ResponseWrapper<LoginResult>>
}
