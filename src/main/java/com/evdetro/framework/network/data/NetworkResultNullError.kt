package com.evdetro.framework.network.data

import errors.ApiError

/**
 * 响应体解析结果为 null
 */
class NetworkResultNullError : ApiError()
