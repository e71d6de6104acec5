package com.teltavik.global.constant

import apierror.ApiError

/**
 * 无权限的返回
 */
class PermissionNoGrantError : ApiError() {}
