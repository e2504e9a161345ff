/*
 * Bundles a fixed set of configuration values (Int flags, String settings and two BigDecimal
 * amounts) into one immutable record that can be passed between Android components as a
 * Parcelable.
 */
package com.ym.bwwd.data.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from these constructor properties, so the
 * BigDecimal fields travel as Serializable values.
 */
@Parcelize
data class SystemConfig(
    val app_status: Int,
    val ip: String,
    val user_reg: Int,
    val appid: String,
    val new_term: Int,
    val phone_login: Int,
    val dh_ratio: BigDecimal,
    val ad_idiom: String,
    val ad_tree: String,
    val ad_ticket: String,
    val tili_reg: String,
    val tili_idiom: String,
    val tili_send: String,
    val cq_bank: BigDecimal,
    val ad_jx: String,
    val valid_user: String,
    val dni_app: String,
    val lim_code: String,
    val lim_sys: Int,
    val lim_model: String,
    val ecmp_rand: String,
    val lim_ad: Int,
    val lim_csj: Int
): Parcelable
