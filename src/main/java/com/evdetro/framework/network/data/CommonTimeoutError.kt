package com.evdetro.framework.network.data

import errors.ApiError

/**
 * 超时异常
 */
class CommonTimeoutError : ApiError() {

}
