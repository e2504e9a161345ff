// Stand-in of the device-fingerprint service behind SMHelper (not served): a plain service that
// gives this device a stable id.
package devicefp

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import java.security.MessageDigest

object DeviceFingerprint {
    /** The id once init has run: the same on every run on the same device. */
    var deviceId: String? = null
        private set

    /** Hashes the device's identity (app, Android id, build) into the id and hands it back on the main thread. */
    fun init(context: Context, onReady: (String) -> Unit) {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        val identity = listOf(context.packageName, androidId, Build.MANUFACTURER, Build.MODEL, Build.FINGERPRINT)
        val id = MessageDigest.getInstance("SHA-256").digest(identity.joinToString("|").toByteArray())
            .joinToString("") { "%02x".format(it) }
        deviceId = id
        Handler(Looper.getMainLooper()).post { onReady(id) }
    }
}
