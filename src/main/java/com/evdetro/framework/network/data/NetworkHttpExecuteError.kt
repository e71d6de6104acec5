package com.evdetro.framework.network.data

import errors.ApiError

/**
 * 执行http请求错误
 */
class NetworkHttpExecuteError(override val exception: Throwable) : ApiError() {
}
