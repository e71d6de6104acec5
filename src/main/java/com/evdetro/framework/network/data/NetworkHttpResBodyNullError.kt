package com.evdetro.framework.network.data

import errors.ApiError

/**
 * http请求结果为null
 */
class NetworkHttpResBodyNullError(override val exception: Throwable) : ApiError() {
}
