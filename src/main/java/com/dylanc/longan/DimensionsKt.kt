@file:JvmName("DimensionsKt")

package com.dylanc.longan

import android.content.res.Resources

/**
 * The conversion of px to dp
 */
fun Float.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * The conversion of px to dp
 */
fun Int.pxToDp(): Int = this.toFloat().pxToDp()
