package com.evdetro.framework.network.data

import errors.ApiError

/**
 * 统一的  通用错误
 * 状态可切换
 * 此错误  表示  状态相同  不需要更新
 */
class CommonSwitchStateSameError : ApiError() {
}
