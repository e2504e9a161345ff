// Stand-in of the mylhyl zxing QR encoder (not served), handing on to zxing core.
package com.mylhyl.zxing.scanner.encode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** Encodes the contents as a square black-on-white QR bitmap, 7/8 of the screen's shorter side. */
class QREncode private constructor(private val contents: String, private val margin: Int, private val size: Int) {

    fun encodeAsBitmap(): Bitmap {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to margin)
        val matrix = QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    class Builder(context: Context) {
        private var contents = ""
        private var margin = 4
        private val size = context.resources.displayMetrics.run { minOf(widthPixels, heightPixels) * 7 / 8 }

        /** The quiet zone around the code, in modules. */
        fun setMargin(margin: Int) = apply { this.margin = margin }

        fun setContents(contents: String) = apply { this.contents = contents }

        fun build() = QREncode(contents, margin, size)
    }
}
