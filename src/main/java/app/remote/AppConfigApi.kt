package app.remote

import app.config.CountryResult as IpInfo
import app.config.LocalConfigResult as LocalConfig
import retrofit2.http.POST as Endpoint
import result.ApiResult
import response.ResponseWrapper

/** 应用配置接口，包含 IP 信息与本地配置拉取方法。 */
internal interface AppConfigApi {

    /** 拉取远程 IP 信息。 */
    @Endpoint("v1/app/ipinfo")
    suspend fun fetchIpInfo(): ApiResult<ResponseWrapper<IpInfo>>

    /** 拉取应用本地配置信息。 */
    @Endpoint("v1/app/localconfig")
    suspend fun fetchLocalConfig(): ApiResult<ResponseWrapper<LocalConfig>>
}
