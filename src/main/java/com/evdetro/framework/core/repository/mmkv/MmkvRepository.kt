package com.evdetro.framework.core.repository.mmkv

/**
 * 所有数据通过数据仓库统一管理
 *
 * <pre>
 * class Repository : MmkvOwner by MmkvRepository("Repository") {
 *    var user by mmkvParcelable(User())
 *    var name by mmkvString()
 *    var age by mmkvLong(26L)
 * }
 * </pre>
 */
open class MmkvRepository(private val namespace: String) : MmkvOwner {
    /**
     * This is final, so repositories built with equal namespaces share one store.
     */
    final override val id: String = "evdetro.app.$namespace"
}
