/*
 * Carries an error's text, server code and payload. toString prints the runtime class name, so
 * ApiError("x", 404) shows as ApiError(serverCode=404, msg=x, exception=null).
 */
package errors

/**
 * 统一的错误基类
 * 服务端返回的错误带 message、serverCode 和 data；子类按需覆盖 msg 或 exception
 */
open class ApiError(
    val message: String = "",
    val serverCode: Int = 0,
    val data: Any? = null,
) {
    open val msg: String get() = message
    open val exception: Throwable? get() = null

    override fun toString(): String =
        "${javaClass.simpleName}(serverCode=$serverCode, msg=$msg, exception=$exception)"
}
