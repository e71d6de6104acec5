package com.teltavik.global.constant

import errors.ApiError

/**
 * 定位服务不可用时的返回
 */
class LocationUnAvailableError : ApiError() {}
