/*
 * Builds MMKV-backed property wrappers for an MmkvOwner: each function pairs an MMKV decode
 * function reference with MMKV::encode and a default value.
 */
package com.evdetro.framework.core.repository.mmkv

import com.tencent.mmkv.MMKV

fun MmkvOwner.intProperty(defaultValue: Int) = MmkvProperty(
    MMKV::decodeInt,
    MMKV::encode,
    defaultValue,
)

fun MmkvOwner.longProperty(defaultValue: Long) = MmkvProperty(
    MMKV::decodeLong,
    MMKV::encode,
    defaultValue,
)

/**
 * V may be String or String?, so callers choose whether the default, and with it the wrapper's
 * type, may be null.
 */
fun <V : String?> MmkvOwner.stringProperty(defaultValue: V) = MmkvStringProperty(
    MMKV::decodeString,
    MMKV::encode,
    defaultValue,
)

// String property with a null default.
fun MmkvOwner.stringCodec() = stringProperty<String?>(null)

/**
 * Takes no default parameter; null is always passed as the default.
 */
fun MmkvOwner.stringSetCodec() = MmkvStringSetProperty(
    MMKV::decodeStringSet,
    MMKV::encode,
    null,
)

fun MmkvOwner.boolProperty(defaultValue: Boolean) = MmkvProperty(
    MMKV::decodeBool,
    MMKV::encode,
    defaultValue,
)

/**
 * Float property with a default value of 1.
 */
fun MmkvOwner.floatProperty() = MmkvProperty(
    decode = MMKV::decodeFloat,
    encode = MMKV::encode,
    defaultValue = 1f,
)
