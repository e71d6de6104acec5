package com.evdetro.framework.core.repository.mmkv

import settings.AppSettings
import com.tencent.mmkv.MMKV

/**
 * Each factory pairs a typed MMKV decoder with the matching encode overload, chosen by the default
 * value's type.
 */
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
 * A null default is allowed here, unlike the other factories.
 */
fun MmkvOwner.stringProperty(defaultValue: String?) = MmkvStringProperty(
    MMKV::decodeString,
    MMKV::encode,
    defaultValue,
)

// Only resolves the string codec references; nothing is built or returned.
fun storage.StringSettings.stringCodec() {
    // The explicit function type selects the nullable-default decodeString overload from MMKV's
    // overload set.
    val decode: (MMKV, String, String?) -> String? = MMKV::decodeString
    val encode: (MMKV, String, String?) -> Boolean = MMKV::encode
}

val storage.ActionSettings.stringSetCodec: MmkvStringSetProperty<Set<String>>
    get() {
        val decode: (MMKV, String, Set<String>?) -> Set<String>? = MMKV::decodeStringSet
        val encode: (MMKV, String, Set<String>?) -> Boolean = MMKV::encode
        // The decode and encode references above are never passed in; the property is built with
        // no codec arguments.
        return MmkvStringSetProperty()
    }

fun MmkvOwner.boolProperty(defaultValue: Boolean) = MmkvProperty(
    MMKV::decodeBool,
    MMKV::encode,
    defaultValue,
)

/**
 * Float property with a default value of 1.
 */
fun AppSettings.floatProperty() = MmkvProperty(
    decoder = MMKV::decodeFloat,
    encoder = MMKV::encode,
    defaultValue = 1f,
)
