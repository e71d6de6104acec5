package com.evdetro.framework.network.data

import errors.ApiError

/**
 * 当前Activity为空
 */
class CurrentActivityNullError : ApiError() {
}
