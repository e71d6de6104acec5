package app.tab

import androidx.fragment.app.Fragment
import com.teltavik.book.base.tab.ETab

/**
 * 类型安全的Tab项数据类
 *
 * @param type Tab类型枚举
 * @param name Tab名称
 * @param createFragment Fragment创建函数
 * @param index Tab索引
 */
data class TabItem(
    val type: ETab,
    val icon: Int?,
    val name: String,
    val displayName: String,
    val createFragment: () -> Fragment,
    val index: Int
) {
    /**
     * Lists every field, including the fragment factory lambda, for logging.
     */
    override fun toString(): String =
        "Tab(type=$type, icon=$icon, name=$name, displayName=$displayName, createFragment=$createFragment, index=$index)"
}
