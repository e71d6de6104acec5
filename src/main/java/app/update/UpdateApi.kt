/*
 * Declares the POST call that checks for an app update, tagged with a three-second Timeout and
 * returning wrapped UpdateInfo.
 */
package app.update

import retrofit2.http.POST as Endpoint
import app.network.Timeout
import response.ResponseWrapper
import result.ApiResult
import app.upgrade.UpdateInfo
import java.util.concurrent.TimeUnit

interface UpdateApi {
    @Endpoint("v1/app/checkupdate")
    @Timeout(unit = TimeUnit.SECONDS, value = 3)
    suspend fun checkUpdate(): ApiResult<ResponseWrapper<UpdateInfo>>
}
