/*
 * Property delegate that stores a custom type in the owner's MMKV instance under the property
 * name. It reads and writes through the decode and encode functions that the caller supplies.
 */
package com.evdetro.framework.core.repository.mmkv

import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

/** 自定义类型属性委托 */
class MmkvCustomDelegate<V : Any>(
    private val decode: (MMKV, String, V?) -> V?,
    private val encode: (MMKV, String, V) -> Boolean,
    private val defaultValue: String?
) {
    operator fun getValue(thisRef: MmkvOwner, property: KProperty<*>): V {
        val mmkv = MMKV.mmkvWithID(thisRef.id)
        val name = property.name
        // Decode is given null as its fallback; when it returns null, the stored defaultValue
        // string is cast to V.
        return decode.invoke(mmkv, name, null) ?: defaultValue as V
    }

    operator fun setValue(thisRef: MmkvOwner, property: KProperty<*>, value: V) {
        val mmkv = MMKV.mmkvWithID(thisRef.id)
        val name = property.name
        encode.invoke(mmkv, name, value)
    }
}
