/*
 * Builds spans for a SpannableStringBuilder: a click span with an optional text color and
 * underline, an image drawn over placeholder text, and an image that is also clickable by laying
 * both spans over the same placeholder.
 */
@file:JvmName("SpannableStringBuilderKt")

package com.dylanc.longan

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * 创建带点击事件的 span
 */
fun clickableSpan(
    @ColorInt textColor: Int? = null,
    underline: Boolean = true,
    onClick: (View) -> Unit
): ClickableSpan = object : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // A null textColor falls back to the paint's link color.
        ds.color = textColor ?: ds.linkColor
        ds.isUnderlineText = underline
    }
}

fun SpannableStringBuilder.appendImage(
    @DrawableRes id: Int,
    context: Context
): SpannableStringBuilder = apply {
    val imageSpan = ImageSpan(context, id)
    val start = length
    // The placeholder text is drawn as the image; e.g. at length 10 the span covers 10 to 16.
    append("<img/>")
    // INCLUSIVE_EXCLUSIVE means text inserted at the start is included in the span, text at the
    // end is not.
    setSpan(imageSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 * 注意使用这个方法时，一般需要设置
 * textView.highlightColor = Color.TRANSPARENT
 * textView.movementMethod = LinkMovementMethod.getInstance()
 */
fun SpannableStringBuilder.appendClickableImage(
    @DrawableRes id: Int,
    context: Context = currentApplication(),
    onClick: (View) -> Unit
): SpannableStringBuilder = apply {
    // start is read before appendImage() appends, so the click span covers the same placeholder
    // as the image.
    val start = length
    appendImage(id, context)
    setSpan(clickableSpan(onClick = onClick), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}
