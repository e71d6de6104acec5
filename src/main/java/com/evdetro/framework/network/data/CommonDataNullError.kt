package com.evdetro.framework.network.data

import errors.ApiError

/**
 * 统一的  通用错误类
 * 数据为null
 */
class CommonDataNullError : ApiError() {
}
