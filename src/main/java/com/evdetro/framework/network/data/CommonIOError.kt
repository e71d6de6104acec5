package com.evdetro.framework.network.data

import errors.ApiError

/**
 * 统一的通用错误类
 * IO异常  参数 异常里面包含 详细的异常
 */
class CommonIOError(override val exception: Throwable) : ApiError() {
}
