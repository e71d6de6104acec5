/*
 * Wraps the configured diskApi with expiry. put prefixes each value with a deadline, and get
 * checks that deadline before returning the value.
 */
package kvstore

import cache.KeyValueStoreConfig

/**
 * 带过期时间的字符串键值存储，数据写在配置给出的磁盘目录中
 *
 * Each entry is stored as its expiry time in milliseconds (0 for never) on the first line and the
 * value after it. An expired entry reads as null and is deleted on that read.
 */
class KeyValueStore(val config: KeyValueStoreConfig) {

    /**
     * ttlSeconds of zero or less keeps the value until it is removed.
     */
    fun put(ttlSeconds: Int, key: String, value: String) {
        // Seconds become milliseconds as a Long, so a large ttl can't overflow Int; ttl 60 at time
        // 1000000 stores 1060000.
        val expireAt = if (ttlSeconds > 0) System.currentTimeMillis() + ttlSeconds * 1000L else 0L
        config.diskApi.write(key, "$expireAt\n$value")
    }

    fun get(key: String): String? {
        val content = config.diskApi.read(key) ?: return null
        val split = content.indexOf('\n')
        // Content with no newline, or with a non-numeric first line, reads as null but stays on
        // disk.
        if (split < 0) return null
        val expireAt = content.substring(0, split).toLongOrNull() ?: return null
        if (expireAt != 0L && System.currentTimeMillis() > expireAt) {
            config.diskApi.delete(key)
            return null
        }
        // Only the first newline splits, so a value may itself contain newlines.
        return content.substring(split + 1)
    }

    fun remove(key: String) {
        config.diskApi.delete(key)
    }

    /**
     * Removes every entry of this store.
     */
    fun clear() {
        config.diskApi.clear()
    }
}
