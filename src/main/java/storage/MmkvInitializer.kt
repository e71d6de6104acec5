package storage

/**
 * Whether MMKV was initialised in this process; the storage startups of the main and push
 * processes set it after MMKV.initialize, so storage is opened once.
 */
object MmkvInitializer {
    @Volatile
    var isInitialized: Boolean = false
}
