package com.ym.bwwd.data.model

import java.math.BigDecimal

/**
 * 看广告得红包券：ticket 本次所得，cua_ticket、cua_ad_t 为更新后的用户数据
 */
data class ViewADVoucherResult(
    val ticket: BigDecimal,
    val cua_ticket: BigDecimal,
    val cua_ad_t: Int
)
