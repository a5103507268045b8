/*
 * Publishes the Application as instance and initialises MmkvUtil in onCreate, before any activity
 * starts.
 */
package com.zs.callshow.musical.notec

import android.app.Application
import com.zs.callshow.musical.notec.util.MmkvUtil

class ZXApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        MmkvUtil.init(this)
    }

    companion object {
        lateinit var instance: ZXApplication
    }
}
