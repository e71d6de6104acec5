package com.teltavik.global.constant

import errors.ApiError

/**
 * 无权限的返回
 */
class PermissionNoGrantError : ApiError() {}
