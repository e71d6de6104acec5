/*
 * Gives the app one place to name its coroutine dispatchers, each the kotlinx Dispatchers
 * singleton of the same role.
 */
package dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * 统一的协程调度器：io 用于网络与磁盘，main 用于界面，background 用于计算类后台任务
 */
object AppDispatchers {
    val io: CoroutineDispatcher = Dispatchers.IO
    val main: CoroutineDispatcher = Dispatchers.Main
    val background: CoroutineDispatcher = Dispatchers.Default
}
