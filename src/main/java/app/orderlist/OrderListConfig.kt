package app.orderlist

import cache.keys.CachePolicy
import com.teltavik.book.user.export.data.OrderListResponse

class OrderListConfig(
    private val type: Int
) : CachePolicy() {

    val enabled: Boolean = true
    val name: String = "OrderListConfig"
    // Orders change with every payment, so cached rows are shown and then refreshed from the network.
    val alwaysRequest: Boolean = true

    /**
     * Only type 1 is cached; every other type bypasses the cache.
     */
    override fun isPrimary(): Boolean {
        return type == 1
    }

    /**
     * Any value that is not an OrderListResponse throws on the cast; every OrderListResponse is
     * accepted.
     */
    override fun isValid(data: Any): Boolean {
        val response = data as OrderListResponse
        return true
    }

    override fun cacheKey(): String {
        return this.name
    }
}
