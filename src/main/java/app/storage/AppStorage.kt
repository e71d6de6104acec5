/*
 * Keeps a nullable devId string through stringProperty, defaulting to null, under the owner id
 * returned by id.
 */
package app.storage

import com.evdetro.framework.core.repository.mmkv.MmkvOwner
import com.evdetro.framework.core.repository.mmkv.stringProperty

/**
 * @Description:
 * Mmkv 存储实现
 */
class AppStorage : MmkvOwner {
    override val id: String
        get() = "evdetro.app"

    var devId: String? by stringProperty(null)
}
