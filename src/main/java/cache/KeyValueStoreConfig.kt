package cache

import android.content.Context

/**
 * Settings for a KeyValueStore: the disk store its values go to.
 */
class KeyValueStoreConfig private constructor(
    val diskApi: DiskApi,
) {

    class Builder(private val context: Context) {
        var diskApi: DiskApi? = null

        /**
         * Without a disk store, values go to "kv_store" under the app cache directory.
         */
        fun build(): KeyValueStoreConfig =
            KeyValueStoreConfig(diskApi ?: DiskApi.create(java.io.File(context.cacheDir, "kv_store")))
    }

    companion object {
        @JvmStatic
        fun builder(context: Context): Builder = Builder(context.applicationContext ?: context)
    }
}
