/*
 * One voucher ledger entry; symbol turns ct_symbol into a display sign and gives an empty string
 * for any value other than 1 or 0.
 */
package com.ym.bwwd.data.model

import java.math.BigDecimal

// 红包券流水记录
data class VoucherRecord(
    val mt_ticket: BigDecimal,
    val mt_time: Long,
    val ct_symbol: Int,
    val ct_name: String
) {
    /**
     * 1 为 "+"，0 为 "-"
     */
    val symbol
        get() = when (ct_symbol) {
            1 -> "+"
            0 -> "-"
            else -> ""
        }
}
