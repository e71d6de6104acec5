/*
 * String property delegate that reads and writes the value under the property's name, in the MMKV
 * instance whose id the owner supplies. The reads and writes go through decode and encode
 * functions given by the caller.
 */
package com.evdetro.framework.core.repository.mmkv

import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

/** String 类型属性委托；默认值为 null 时属性可空 */
class MmkvStringProperty<V : String?>(
    private val decode: (MMKV, String, String?) -> String?,
    private val encode: (MMKV, String, String?) -> Boolean,
    private val defaultValue: V,
) {
    // decode returns defaultValue for a missing key, so the result has the default's nullability.
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: MmkvOwner, property: KProperty<*>): V =
        decode(MMKV.mmkvWithID(thisRef.id), property.name, defaultValue) as V

    /**
     * The instance is looked up by the owner's id on every write, and the Boolean that encode
     * returns is not passed on.
     */
    operator fun setValue(thisRef: MmkvOwner, property: KProperty<*>, value: V) {
        encode(MMKV.mmkvWithID(thisRef.id), property.name, value)
    }
}
