/*
 * Wraps a single share string in an immutable, content-compared value.
 */
package com.ym.bwwd.data.model

data class ShareCode(
    val share: String
)
