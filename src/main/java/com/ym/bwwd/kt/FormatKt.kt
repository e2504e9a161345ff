/*
 * Number and time formatting: BigDecimal scaling and money conversions, second-based timestamps
 * turned into dates or relative texts, and byte counts turned into megabytes.
 */
package com.ym.bwwd.kt

import com.ym.bwwd.app.MMKVHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 去掉末尾的 0，如 12.50 为 "12.5"，3.00 为 "3"
 */
fun BigDecimal.stripZeros(): String = stripTrailingZeros().toPlainString()

/**
 * FLOOR rounds toward negative infinity: 1.239 to two places is 1.23, and -1.231 is -1.24.
 */
fun BigDecimal.floorScale(scale: Int): BigDecimal = setScale(scale, RoundingMode.FLOOR)

/**
 * 分转元，多余的位数舍去
 */
fun BigDecimal.fenToYuan(scale: Int = 2): BigDecimal = divide(BigDecimal(100), scale, RoundingMode.DOWN)

/**
 * 红包券按系统配置的兑换比例 dh_ratio 转元，没有配置时为 0
 */
fun BigDecimal.voucherToYuan(): BigDecimal {
    val ratio = MMKVHelper.systemConfig?.dh_ratio
    if (ratio == null || ratio.signum() == 0) {
        return BigDecimal.ZERO
    }
    // Example: with ratio 100, 1234 gives 12.34. DOWN cuts toward zero, so 1234.5 gives 12.345 cut
    // to 12.34.
    return divide(ratio, 2, RoundingMode.DOWN)
}

fun dateFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.CHINA)

fun Date.formatDate(format: SimpleDateFormat): String = format.format(this)

/**
 * 秒级时间戳格式化
 */
fun Long.formatDate(format: SimpleDateFormat = dateFormat("yyyy-MM-dd HH:mm:ss")): String = Date(this * 1000).formatDate(format)

/**
 * 秒级时间戳距现在多久：刚刚、N分钟前、N小时前、N天前，7天以上为日期
 */
fun Long.formatDiffTime(): String {
    // Example: a timestamp 7,200 seconds old gives 7200/3600 = "2小时前". A future timestamp gives a
    // negative diff and lands in "刚刚".
    val diff = System.currentTimeMillis() / 1000 - this
    return when {
        diff < 60 -> "刚刚"
        diff < 3600 -> "${diff / 60}分钟前"
        diff < 86400 -> "${diff / 3600}小时前"
        diff < 86400 * 7 -> "${diff / 86400}天前"
        else -> formatDate(dateFormat("yyyy-MM-dd"))
    }
}

/**
 * Example: 5,242,880 bytes gives "5.00MB". Locale.US keeps the dot as the decimal separator.
 */
fun toMB(bytes: Long): String = String.format(Locale.US, "%.2fMB", bytes / 1024.0 / 1024.0)
