/*
 * Property delegate that reads and writes a Parcelable in the owner's MMKV instance under the
 * property name. It keeps clazz because V is erased at runtime.
 */
package com.evdetro.framework.core.repository.mmkv

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

/** Parcelable 类型属性委托 */
class MmkvParcelableDelegate<V> constructor(
    private val clazz: Class<V>,
    private val defaultValue: V
) where V : Parcelable,
        V : Any {
    operator fun getValue(thisRef: MmkvOwner, property: KProperty<*>): V {
        val mmkv = MMKV.mmkvWithID(thisRef.id)
        val name = property.name
        // A null decode falls back to defaultValue, so the getter's result is never null.
        return mmkv.decodeParcelable(name, clazz) ?: defaultValue
    }

    operator fun setValue(thisRef: MmkvOwner, property: KProperty<*>, value: V) {
        val mmkv = MMKV.mmkvWithID(thisRef.id)
        val name = property.name
        mmkv.encode(name, value)
    }
}
