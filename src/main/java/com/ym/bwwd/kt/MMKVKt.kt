/*
 * Property delegates over an MMKV instance. Each get reads its key and each set writes it, with
 * nothing cached, so a property declared with "by mmkv.string(key)" always reflects the store.
 * Different properties that use the same key share one value.
 */
package com.ym.bwwd.kt

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * MMKV 属性委托：读写 key 对应的值，未保存时为 default（字符串为 ""，整数为 0）
 */
fun MMKV.string(key: String) = object : ReadWriteProperty<Any?, String> {
    // decodeString can return null; the elvis keeps the property non-null.
    override fun getValue(thisRef: Any?, property: KProperty<*>): String = decodeString(key, "") ?: ""
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        encode(key, value)
    }
}

fun MMKV.boolean(key: String, default: Boolean = false) = object : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = decodeBool(key, default)
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        encode(key, value)
    }
}

fun MMKV.int(key: String) = object : ReadWriteProperty<Any?, Int> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Int = decodeInt(key, 0)
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        encode(key, value)
    }
}
