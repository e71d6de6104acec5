package com.evdetro.framework.core.repository.mmkv

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

/**
 * Keeps the Class of V, which type erasure hides at runtime. Reads give null until a value is
 * stored, and storing null removes it.
 */
class MmkvParcelableType<V> constructor(
    private val clazz: Class<V>
) where V : Parcelable,
      V : Any {
    operator fun getValue(thisRef: MmkvOwner, property: KProperty<*>): V? =
        MMKV.mmkvWithID(thisRef.id).decodeParcelable(property.name, clazz)

    operator fun setValue(thisRef: MmkvOwner, property: KProperty<*>, value: V?) {
        MMKV.mmkvWithID(thisRef.id).encode(property.name, value)
    }
}
