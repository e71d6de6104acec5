package com.teltavik.global.constant

import errors.ApiError

/**
 * 当前尝试定位请求的超时返回值
 */
class LocationTimeoutError : ApiError() {}
