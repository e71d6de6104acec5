/*
 * Hashes the string's bytes with MD5 and returns 32 lowercase hex digits.
 */
package com.evdetro.framework.core.utils

import java.math.BigInteger
import java.security.MessageDigest

fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    val bytes = md.digest(this.toByteArray())
    val bigInt = BigInteger(1, bytes)
    // 将 16 进制字符串补齐到 32 位
    return bigInt.toString(16).padStart(32, '0')
}
