package com.ym.bwwd.data.model

/**
 * 答题结果：right 为 1 时答对；answer_id 供领奖或复活使用；idiom 为完整成语
 */
data class IdiomAnswer(
    val answer_id: Int,
    val right: Int,
    val idiom: String,
    val tili: Int,
    val cua_idiom_t: Int
)
