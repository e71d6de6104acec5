package com.teltavik.global.constant

import apierror.ApiError

/**
 * 定位未初始化时的返回
 */
class LocationNoInitError : ApiError()
