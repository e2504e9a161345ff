package com.ym.bwwd.platform

import android.app.Application
import com.ym.bwwd.app.MMKVHelper
import devicefp.DeviceFingerprint

/**
 * Wraps the device-fingerprint service: its device id is what the server gets as "ishumei"
 * (MMKVHelper.smBoxId).
 */
object SMHelper {
    /** True once the service has given its device id in this process. */
    var isReady = false
        private set

    fun init(application: Application, onReady: () -> Unit) {
        DeviceFingerprint.init(application) {
            MMKVHelper.setSmBoxId(it)
            isReady = true
            onReady()
        }
    }

    /** Run before the device registers, so the id is stored even when init's answer is still on its way. */
    fun prepare() {
        DeviceFingerprint.deviceId?.let { MMKVHelper.setSmBoxId(it) }
    }
}
