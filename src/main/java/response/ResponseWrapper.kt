package response

/**
 * 服务端统一的响应体：code 为 200 表示成功
 */
class ResponseWrapper<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null,
)
