/*
 * Diffs coin orders, matching rows by orderId and refreshing them when type, coins, createdTime or
 * description changes.
 */
package coin.order

import androidx.recyclerview.widget.DiffUtil
import com.teltavik.book.user.export.data.OrderInfo

class OrderDiffCallback : DiffUtil.ItemCallback<OrderInfo>() {
    override fun areItemsTheSame(oldItem: OrderInfo, newItem: OrderInfo): Boolean {
        // 以订单号作为唯一标识
        return oldItem.orderId == newItem.orderId
    }

    override fun areContentsTheSame(oldItem: OrderInfo, newItem: OrderInfo): Boolean {
        // 类型/金币/时间/描述任一变化即触发刷新
        return oldItem.type == newItem.type &&
                oldItem.coins == newItem.coins &&
                oldItem.createdTime == newItem.createdTime &&
                oldItem.description == newItem.description
    }
}
