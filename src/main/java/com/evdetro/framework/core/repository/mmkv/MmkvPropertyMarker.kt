package com.evdetro.framework.core.repository.mmkv

/** Mmkv 类型标签 */
@Suppress("unused")
class MmkvPropertyMarker<V : Any>
