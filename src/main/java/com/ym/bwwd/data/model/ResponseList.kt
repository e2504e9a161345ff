/*
 * Same shape as ResponseEntity but with a nullable List<T>, so null and an empty list stay
 * distinct.
 */
package com.ym.bwwd.data.model

data class ResponseList<T> (
    val info: Int,
    val msg: String,
    val data: List<T>?
)
