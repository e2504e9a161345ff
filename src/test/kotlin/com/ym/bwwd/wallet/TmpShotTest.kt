package com.ym.bwwd.wallet

import android.graphics.Bitmap
import android.graphics.Canvas
import java.math.BigDecimal
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TmpShotTest : WalletTestBase() {
    @Test
    fun shot() {
        login { tickets = BigDecimal(1234) }
        val wallet = openWallet()
        wallet.select(1)
        runCatching { await(1500) { null as String? } }
        val v = wallet.window.decorView
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b))
        java.io.File("/tmp/wallet-shot.png").outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
