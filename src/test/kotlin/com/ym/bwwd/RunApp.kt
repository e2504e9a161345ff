package com.ym.bwwd

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.ym.bwwd.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.StandInServer
import java.io.File

/**
 * The start command's host: starts the stand-in server, launches the app from its launcher intent
 * under Robolectric, lets it run, prints the texts on screen and saves target/screens/start.png.
 * Not a test (surefire runs only *Test classes); run by RunApp.main through exec:java.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppSession {
    @Test
    fun run() {
        startStandInServer()
        giveDeviceAnId()
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setClass(context, SplashActivity::class.java)
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        idleFor(Integer.getInteger("bwwd.run.seconds", 6) * 1000L)
        val roots = WindowManagerGlobal.getInstance().let { w -> w.viewRootNames.map { w.getRootView(it) } }
            .filter { it.isShown && it.width > 0 }
            .sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type ?: 0 } // activity windows first
        roots.forEach { root -> println("window: " + texts(root).joinToString(" | ")) }
        File("target/screens").mkdirs()
        File("target/screens/start.png").outputStream().use { screen(roots).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/screens/start.png")
        StandInServer.stop()
    }

    private fun texts(v: View): List<String> = when {
        v is TextView && v.isShown && v.text.isNotBlank() -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every window drawn bottom to top at its place, dimmed where a window dims what is behind. */
    private fun screen(roots: List<View>): Bitmap {
        val out = Bitmap.createBitmap(roots.first().width, roots.first().height, Bitmap.Config.ARGB_8888)
        val c = Canvas(out)
        c.drawColor(Color.WHITE)
        for (v in roots) {
            val lp = v.layoutParams as? WindowManager.LayoutParams
            if (lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                c.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            val r = Rect()
            Gravity.apply(lp?.gravity ?: 0, v.width, v.height, Rect(0, 0, out.width, out.height), lp?.x ?: 0, lp?.y ?: 0, r)
            c.save(); c.translate(r.left.toFloat(), r.top.toFloat()); v.draw(c); c.restore()
        }
        return out
    }
}

object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val r = JUnitCore.runClasses(AppSession::class.java)
        r.failures.forEach { System.err.println(it.trace) }
        // Robolectric leaves a non-daemon main thread alive: exec:java would wait on it for ever.
        System.out.flush()
        System.exit(if (r.wasSuccessful()) 0 else 1)
    }
}
