package com.evdetro.framework.core.repository.mmkv

/**
 * Mmkv 的所有者
 * 应用中的每个页面都可以创建一个专属的数据仓库，同样需要基于 MMKV 存储数据，
 * 抽象了一个 MmkvOwner 接口：这样既可以将数据持久化，也可以拥有多个相互隔绝的 MMKV
 *
 * <pre>
 *  object Repository : MmkvOwner by MmkvRepository("repository") {
 *    var user by mmkvParcelable(User())
 *    var name by mmkvString()
 *    var age by mmkvLong(26L)
 *  }
 *
 *  class User  {
 *    var name by mmkvString()
 *    var age by mmkvLong(26L)
 *  }
 *
 *  object Page : MmkvOwner {
 *    override val id: String = javaClass.name
 *    var user by mmkvParcelable(User())
 *    var name by mmkvString()
 *    var age by mmkvLong(26L)
 *  }
 *
 *  页面数据仓库：每个页面都有一个唯一的数据仓库
 *  class PageRepository : MmkvOwner {
 *    override val id: String = javaClass.name
 *    var user by mmkvParcelable(User())
 *    var name by mmkvString()
 *    var age by mmkvLong(26L)
 *  }
 * </pre>
 */
interface MmkvOwner {
    /**
     * Every delegate uses this as the MMKV instance ID. Owners with equal ids share one store, and
     * each property name is its key.
     */
    val id: String
}
