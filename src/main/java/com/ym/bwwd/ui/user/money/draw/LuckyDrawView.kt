/*
 * Draws up to eight awards as rounded cells around the edge of a square view and animates a
 * highlight round them. setLuckDrawAwardList only swaps the list, so callers follow it with
 * refresh. stopAt runs a decelerating ValueAnimator whose values, taken modulo eight, move
 * lightIndex; each step redraws the view and reports to rotateListener, and the end reports the
 * award at the stop index.
 */
package com.ym.bwwd.ui.user.money.draw

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.doOnEnd
import com.ym.bwwd.data.model.LuckDrawAward
import com.ym.bwwd.kt.stripZeros

/**
 * The luck draw wheel: eight award cells round a 3x3 square, lit one after another clockwise from
 * the top left. stopAt turns the light rotateNumber whole rounds and stops it on the given cell.
 */
class LuckyDrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface RotateListener {
        fun onRotateUpdate(valueAnimator: ValueAnimator)
        fun onRotateEnd(luckDrawAward: LuckDrawAward)
    }

    var rotateNumber = 3
    var rotateListener: RotateListener? = null

    private var awardList: MutableList<LuckDrawAward> = mutableListOf()
    private var lightIndex = 0
    private val cellRect = RectF()
    private val cellPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#D3121D")
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    fun setLuckDrawAwardList(list: MutableList<LuckDrawAward>) {
        awardList = list
    }

    fun refresh() {
        invalidate()
    }

    fun stopAt(index: Int) {
        // The animation counts up from the current light to rotateNumber rounds plus the target,
        // e.g. lightIndex 2, rotateNumber 3, index 5 runs 2..29 and ends at 29 % 8 = 5; starting
        // from the current cell keeps the light from jumping back.
        ValueAnimator.ofInt(lightIndex, rotateNumber * CELLS.size + index).apply {
            duration = 3000
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                lightIndex = (it.animatedValue as Int) % CELLS.size
                invalidate()
                rotateListener?.onRotateUpdate(it)
            }
            // index must be a valid position in awardList, since the award is read from it when
            // the animation ends.
            doOnEnd { rotateListener?.onRotateEnd(awardList[index]) }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width alone decides the size, so the view is always square and each cell is a third of
        // each side.
        val size = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cellWidth = width / 3f
        val cellHeight = height / 3f
        val gap = cellWidth / 20
        // Only the first eight awards are drawn; with fewer, the light can stop on an empty cell.
        awardList.take(CELLS.size).forEachIndexed { index, award ->
            val (column, row) = CELLS[index]
            cellRect.set(column * cellWidth + gap, row * cellHeight + gap, (column + 1) * cellWidth - gap, (row + 1) * cellHeight - gap)
            cellPaint.color = if (index == lightIndex) Color.parseColor("#FFD74A") else Color.parseColor("#FFF3DC")
            canvas.drawRoundRect(cellRect, gap * 2, gap * 2, cellPaint)
            // The name sits half a text size above the cell's centre and the count one text size
            // below it.
            canvas.drawText(award.name, cellRect.centerX(), cellRect.centerY() - textPaint.textSize / 2, textPaint)
            canvas.drawText("x${award.ald_ticket.stripZeros()}", cellRect.centerX(), cellRect.centerY() + textPaint.textSize, textPaint)
        }
    }

    private companion object {
        // Column and row of each cell, clockwise from the top left
        val CELLS = listOf(0 to 0, 1 to 0, 2 to 0, 2 to 1, 2 to 2, 1 to 2, 0 to 2, 0 to 1)
    }
}
