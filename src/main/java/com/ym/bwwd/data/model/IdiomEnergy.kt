/*
 * Holds one immutable snapshot of current stamina, today's remaining ad views, the wallet and
 * yesterday's amounts as BigDecimal, and monthly, daily and total challenge counts.
 */
package com.ym.bwwd.data.model

import java.math.BigDecimal

/**
 * As a data class, equals and copy cover all nine fields.
 */
data class IdiomEnergy(
    val tili:Int,                                           ///当前体力
    val cua_ad_d:Int,                                       ///今天可观看的广告次数
    val cua_bank:BigDecimal,                                ///当前钱包里面的金额
    val cua_bank_y:BigDecimal,                              ///昨日金额
    val cua_idiom_m:Int,                                    ///本月闯关次数
    val cua_idiom_t:Int,                                    ///今天闯关次数
    val cua_idiom_n:Int,                                    ///总闯关次数
    val cua_idiom_p:Int,
    val cua_idiom_a:Int,
)
