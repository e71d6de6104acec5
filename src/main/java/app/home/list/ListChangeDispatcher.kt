/*
 * Tells a BaseMultiTypeAdapter about range insertions or removals, and uses a full
 * notifyDataSetChanged instead when resetOnEmpty is set and the list was or became empty.
 */
package app.home.list

import com.evdetro.framework.core.utils.LogUtils

/**
 * @description：
 *
 * 只处理列表新增，删除，并判断是否需要重置整个列表
 */
class ListChangeDispatcher(val adapter: BaseMultiTypeAdapter, val resetOnEmpty: Boolean) {
    fun notifyInserted(position: Int, count: Int) {
        val start = System.currentTimeMillis()
        LogUtils.d("MultiTypeListAdapter") { "通知更新${adapter.itemCount}条数据用时${System.currentTimeMillis() - start}ms" }
        // The adapter must already hold the new rows: inserting 5 into an empty list gives count 5
        // == itemCount 5, so the whole list is reset.
        if (resetOnEmpty && count == adapter.itemCount) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemRangeInserted(position, count)
        }
    }

    fun notifyRemoved(position: Int, count: Int) {
        val start = System.currentTimeMillis()
        LogUtils.d("MultiTypeListAdapter") { "通知更新${adapter.itemCount}条数据用时${System.currentTimeMillis() - start}ms" }
        // Removing the last rows leaves itemCount 0, which triggers the full reset.
        if (resetOnEmpty && adapter.itemCount == 0) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemRangeRemoved(position, count)
        }
    }
}
