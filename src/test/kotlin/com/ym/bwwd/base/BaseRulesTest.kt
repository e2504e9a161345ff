/*
 * Pins down the shared helpers: the click throttle, money formatting that cuts digits instead of
 * rounding, and the relative time text.
 */
package com.ym.bwwd.base

import com.ym.bwwd.kt.fenToYuan
import com.ym.bwwd.kt.floorScale
import com.ym.bwwd.kt.formatDiffTime
import com.ym.bwwd.kt.singleClick
import com.ym.bwwd.kt.stripZeros
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {

    @Test
    fun singleClickDropsRepeatsWithinHalfASecond() {
        var clicks = 0
        singleClick { clicks++ }
        singleClick { clicks++ }
        assertEquals(1, clicks)
        // Times are counted from the first accepted click: at 499 ms the tap is still dropped and
        // at 500 ms it passes, so dropped taps do not restart the window.
        ShadowSystemClock.advanceBy(Duration.ofMillis(499))
        singleClick { clicks++ }
        assertEquals(1, clicks)
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        singleClick { clicks++ }
        assertEquals(2, clicks)
    }

    @Test
    fun moneyIsCutNotRounded() {
        // 39 fen is 0.39 yuan, cut to one decimal as 0.3, not rounded to 0.4.
        assertEquals("0.3", BigDecimal(39).fenToYuan(1).stripZeros())
        assertEquals("12.5", BigDecimal(1250).fenToYuan().stripZeros())
        assertEquals("100", BigDecimal("100.00").stripZeros())
        assertEquals("8", BigDecimal("8.99").floorScale(0).stripZeros())
    }

    @Test
    fun diffTimeSteps() {
        val now = System.currentTimeMillis() / 1000
        assertEquals("刚刚", (now - 59).formatDiffTime())
        assertEquals("2分钟前", (now - 150).formatDiffTime())
        assertEquals("3小时前", (now - 3 * 3600 - 10).formatDiffTime())
        assertEquals("6天前", (now - 6 * 86400 - 10).formatDiffTime())
        // From eight days on, the text is no longer a day count but a 10-character string.
        assertEquals(10, (now - 8 * 86400).formatDiffTime().length)
    }
}
