package com.teltavik.global.constant

import apierror.ApiError

/**
 * 当前尝试定位请求的超时返回值
 */
class LocationTimeoutError : ApiError() {}
