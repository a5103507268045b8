package com.zs.callshow.musical.notec.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store. MMKV's native core does not load on the JVM, so the values are kept
 * in SharedPreferences; ZXApplication calls [init].
 */
object MmkvUtil {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("mmkv", Context.MODE_PRIVATE)
    }

    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun set(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun set(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
