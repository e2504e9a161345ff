@file:JvmName("EncryptKt")

package com.dylanc.longan

import okio.ByteString.Companion.encodeUtf8

/**
 * 计算 UTF-8 编码后的 MD5
 * @return String 一定是小写
 */
fun String.md5(): String {
    // Hashes the UTF-8 bytes. hex() always gives 32 lowercase hex characters.
    return this.encodeUtf8().md5().hex()
}
