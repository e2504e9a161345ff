/*
 * Immutable value holding two strings, aa_key and package_id, compared by content.
 */
package com.ym.bwwd.data.model

data class RewardExtra(
    val aa_key: String,
    val package_id: String
)
