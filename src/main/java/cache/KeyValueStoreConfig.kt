/*
 * Holds the disk store a KeyValueStore writes its values to. Callers take a Builder from builder,
 * set diskApi on it, then call build, which insists that the store was set.
 */
package cache

import android.content.Context

/**
 * Settings for a KeyValueStore: the disk store its values go to.
 */
class KeyValueStoreConfig private constructor(
    val diskApi: DiskApi,
) {

    class Builder {
        var diskApi: DiskApi? = null

        /**
         * Throws IllegalStateException when no disk store was set.
         */
        fun build(): KeyValueStoreConfig = KeyValueStoreConfig(checkNotNull(diskApi) { "diskApi not set" })
    }

    companion object {
        @JvmStatic
        fun builder(context: Context): Builder = Builder()
    }
}
