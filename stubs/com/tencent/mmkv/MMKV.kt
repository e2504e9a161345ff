// Stand-in of MMKV (its native library does not load under Robolectric): the same key-value calls,
// handed on to SharedPreferences; a Parcelable is kept as the Base64 of its marshalled Parcel.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.io.File

class MMKV private constructor(private val mmapId: String) {
    /** Looked up on each call, so a store outlives a re-initialization with a new context. */
    private val prefs: SharedPreferences
        get() = checkNotNull(context) { "You should Call MMKV.initialize() first." }
            .getSharedPreferences("mmkv_$mmapId", Context.MODE_PRIVATE)

    fun encode(key: String, value: String?) = put { if (value == null) remove(key) else putString(key, value) }

    fun encode(key: String, value: Boolean) = put { putBoolean(key, value) }

    fun encode(key: String, value: Int) = put { putInt(key, value) }

    fun encode(key: String, value: Parcelable?): Boolean {
        value ?: return put { remove(key) }
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return encode(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
        } finally {
            parcel.recycle()
        }
    }

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun decodeBool(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    fun decodeInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>, defaultValue: T?): T? {
        val bytes = Base64.decode(prefs.getString(key, null) ?: return defaultValue, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Always reports success, unlike MMKV, whose encode returns false when the write fails; here
     * apply() only queues the SharedPreferences disk write in the background.
     */
    private fun put(edit: SharedPreferences.Editor.() -> Unit): Boolean {
        prefs.edit().apply(edit).apply()
        return true
    }

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext ?: context
            return File(context.filesDir, "mmkv").path
        }

        @JvmStatic
        fun defaultMMKV() = MMKV("mmkv.default")

        @JvmStatic
        fun mmkvWithID(mmapId: String) = MMKV(mmapId)
    }
}
