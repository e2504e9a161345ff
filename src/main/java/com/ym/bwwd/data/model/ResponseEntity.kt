/*
 * Wraps one payload of type T with an Int and a message string; data is nullable.
 */
package com.ym.bwwd.data.model

data class ResponseEntity<T> (
    val info: Int,
    val msg: String,
    val data: T?
)
