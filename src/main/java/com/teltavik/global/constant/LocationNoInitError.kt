package com.teltavik.global.constant

import errors.ApiError

/**
 * 定位未初始化时的返回
 */
class LocationNoInitError : ApiError()
