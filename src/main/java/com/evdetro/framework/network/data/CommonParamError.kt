package com.evdetro.framework.network.data

import errors.ApiError

/**
 * 通用的   参数错误
 */
class CommonParamError(override val msg: String = "") : ApiError() {
}
