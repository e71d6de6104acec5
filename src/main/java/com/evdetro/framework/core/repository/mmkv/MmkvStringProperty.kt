package com.evdetro.framework.core.repository.mmkv

import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

/** 可空 String 类型属性委托 */
class MmkvStringProperty(
    private val decode: (MMKV, String, String?) -> String?,
    private val encode: (MMKV, String, String?) -> Boolean,
    private val defaultValue: String?,
) {
    operator fun getValue(thisRef: MmkvOwner, property: KProperty<*>): String? =
        decode(MMKV.mmkvWithID(thisRef.id), property.name, defaultValue)

    operator fun setValue(thisRef: MmkvOwner, property: KProperty<*>, value: String?) {
        encode(MMKV.mmkvWithID(thisRef.id), property.name, value)
    }
}
