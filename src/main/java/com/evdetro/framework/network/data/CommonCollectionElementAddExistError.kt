package com.evdetro.framework.network.data

import errors.ApiError

/**
 * 集合   添加元素时  元素已存在
 */
class CommonCollectionElementAddExistError : ApiError() {
}
