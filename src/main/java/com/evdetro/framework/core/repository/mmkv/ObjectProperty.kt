package com.evdetro.framework.core.repository.mmkv

/** 对象（Parcelable）类型属性委托 */
typealias ObjectProperty<V> = MmkvParcelableDelegate<V>
