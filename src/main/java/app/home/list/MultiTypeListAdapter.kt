package app.home.list

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.evdetro.framework.core.utils.LogUtils
import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 描述：使用[AsyncListDiffer]差分的多类型Adapter
 */
class MultiTypeListAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T> = DefaultItemCallback(),
    backgroundExecutor: Executor = executor
) : BaseMultiTypeAdapter(null) {

    val isEnabled = true

    private val items = ArrayList<T>()

    val pendingUpdates = AtomicInteger(0)

//    값이 세팅되면 아무것도 하지 않도록 처리한다.
    override fun setList(value: List<Any>) {

    }

    override fun getCurrentList(): List<Any> {
        // Reads the differ's list, which can lag behind items until a pending diff commits.
        return asyncDiffer.currentList
    }

    private val listUpdateListener = ListUpdateListener(this)

    /**
     * Lazy, so the differ is created on first use rather than during construction. Diffs run on
     * backgroundExecutor, the shared pool below unless a caller passes another.
     */
    private val asyncDiffer by lazy {
        AsyncListDiffer(
            AdapterListUpdateCallback(this),
            AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor(backgroundExecutor).build()
        )
    }


    /**
     * 대기중인 업데이트 수를 늘리고 asyncDiffer.submitList로 현재 데이터를 제출합니다.
     */
    fun dispatchPendingSubmit(committed: () -> Any?) {
        val submitTimeMillis = System.currentTimeMillis()
        // Incremented but never decremented here, so it counts submissions made, not updates still
        // pending.
        pendingUpdates.incrementAndGet()
        LogUtils.d("MultiTypeListAdapter") { "dispatchPendingSubmit: $pendingUpdates" }
        // A copy is submitted so later changes to items cannot alter the list being diffed.
        asyncDiffer.submitList(items.toList()) {
            committed()
            LogUtils.d("committSubmit") { "submitTime µs : ${System.currentTimeMillis() - submitTimeMillis}" }
            LogUtils.d("committSubmit") { "dispatchPendingSubmit: $pendingUpdates --- $itemCount---${currentList.size}" }
            LogUtils.d("committSubmit") { "commitCallback --  $pendingUpdates" }
        }
    }

    /** Submits rows of any type; [callback] runs once the adapter shows them. */
    @Suppress("UNCHECKED_CAST")
    fun setList(list: List<Any>, callback: () -> Any?) = submitList(list as List<T>, commitCallback = callback)

    /** Number of items in the list the adapter shows. */
    fun getDataCount(): Int = itemCount

    /** Submits [list]; [onCommitted] runs once the adapter shows it. */
    fun setData(list: List<T>, onCommitted: () -> Any? = {}) = submitList(list, commitCallback = onCommitted)

    /**
     * 手动处理变动数据
     */
    fun submitList(
        list: List<T>,
        override: Boolean = false,
        commitCallback: () -> Any? = {})
    {
        // Override first clears the differ to null, then submits the new list.
        if(override) {
            items.clear()
            asyncDiffer.submitList(null) {
                items.clear()
                items.addAll(list)
                dispatchPendingSubmit(commitCallback)
            }
        } else {
            items.clear()
            items.addAll(list)
            dispatchPendingSubmit(commitCallback)
        }
    }

    companion object {
        /**
         * Up to 8 threads; core threads also time out after one idle minute.
         */
        private val executor = ThreadPoolExecutor(3, 8, 1L, TimeUnit.MINUTES, LinkedBlockingQueue()).apply {
            allowCoreThreadTimeOut(true)
        }
    }

}
