package result

import com.evdetro.framework.core.utils.ToastUtils
import response.ResponseWrapper

/**
 * True only for a success whose wrapper carries data.
 */
fun <T> ApiResult<ResponseWrapper<T>>.isSuccessNotNull(): Boolean =
    this is ApiResult.Success && value.data != null

/**
 * True for a success whose data is present and whose picked value is not null either.
 */
inline fun <T> ApiResult<ResponseWrapper<T>>.isSuccessNotNull(pick: (T) -> Any?): Boolean =
    this is ApiResult.Success && value.data?.let(pick) != null

/**
 * The data of a success; call only after isSuccessNotNull() has returned true.
 */
fun <T> ApiResult<ResponseWrapper<T>>.getNonNullData(): T = (this as ApiResult.Success).value.data!!

/**
 * Shows a failure's message; a success or an empty message shows nothing.
 */
fun ApiResult<*>.showToast() {
    val message = (this as? ApiResult.Failure)?.error?.msg
    if (!message.isNullOrEmpty()) ToastUtils.show(message)
}
