package com.evdetro.framework.network.data

import errors.ApiError

/**
 * http请求状态错误
 */
class NetworkHttpStatusNoSuccessError(override val exception: Throwable) : ApiError() {
}
