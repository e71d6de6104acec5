package com.evdetro.framework.network.data

import errors.ApiError

/**
 * 集合   删除元素时  元素已不存在
 */
class CommonCollectionElementRemoveNoExistError : ApiError() {
}
