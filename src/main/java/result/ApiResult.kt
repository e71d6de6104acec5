/*
 * Carries a call's outcome; Failure, as ApiResult<Nothing>, fits any expected type.
 */
package result

import errors.ApiError

/**
 * 接口调用结果：成功时带解析出的值，失败时带 ApiError
 */
sealed class ApiResult<out T> {

    class Success<out T>(val value: T) : ApiResult<T>()

    class Failure(val error: ApiError) : ApiResult<Nothing>()
}
