/*
 * Property delegate for a nullable string set, stored under the property's name in the owner's
 * MMKV instance through decode and encode functions given by the caller.
 */
package com.evdetro.framework.core.repository.mmkv

import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

/** 可空 Set<String> 类型属性委托 */
class MmkvStringSetProperty(
    private val decode: (MMKV, String, Set<String>?) -> Set<String>?,
    private val encode: (MMKV, String, Set<String>?) -> Boolean,
    private val defaultValue: Set<String>?,
) {
    /**
     * The MMKV instance is looked up by id on every access, and defaultValue is handed to decode
     * as its fallback.
     */
    operator fun getValue(thisRef: MmkvOwner, property: KProperty<*>): Set<String>? =
        decode(MMKV.mmkvWithID(thisRef.id), property.name, defaultValue)

    operator fun setValue(thisRef: MmkvOwner, property: KProperty<*>, value: Set<String>?) {
        encode(MMKV.mmkvWithID(thisRef.id), property.name, value)
    }
}
