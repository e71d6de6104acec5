package com.evdetro.framework.network.data

import errors.ApiError

/**
 * 响应体 JSON 解析失败
 */
class NetworkResJsonParseError : ApiError()
