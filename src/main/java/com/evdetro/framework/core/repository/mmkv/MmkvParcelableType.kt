package com.evdetro.framework.core.repository.mmkv

import android.os.Parcelable

/**
 * Keeps the Class of V, which type erasure hides at runtime.
 */
class MmkvParcelableType<V> constructor(
    private val clazz: Class<V>
) where V : Parcelable,
      V : Any
