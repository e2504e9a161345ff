package com.ym.bwwd.data.model

/**
 * 成语题目：question 为缺一字的成语（空缺处为"？"），words 为候选字
 */
data class Idiom(
    val id: Int,
    val question: String,
    val words: List<String>,
    val tili: Int,                  // 当前体力
    val cua_idiom_t: Int            // 今天闯关次数
)
