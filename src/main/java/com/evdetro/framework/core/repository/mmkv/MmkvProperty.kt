/*
 * Generic property delegate that opens the MMKV instance named by the owner's id on each access
 * and uses the property name as the key.
 */
package com.evdetro.framework.core.repository.mmkv

import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

/** 基于 Mmkv 实现的属性委托 */
class MmkvProperty<V : Any>(
    val decode: (MMKV, String, V) -> V,
    val encode: (MMKV, String, V) -> Boolean,
    val defaultValue: V,
) {
    operator fun getValue(thisRef: MmkvOwner, property: KProperty<*>): V {
        val mmkv = MMKV.mmkvWithID(thisRef.id)
        // defaultValue is passed to decode as the fallback for a missing key.
        return decode.invoke(mmkv, property.name, defaultValue)
    }

    operator fun setValue(thisRef: MmkvOwner, property: KProperty<*>, value: V) {
        val mmkv = MMKV.mmkvWithID(thisRef.id)
        encode.invoke(mmkv, property.name, value)
    }
}
