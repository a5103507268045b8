package com.zs.callshow.musical.notec.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat

/** Showing a video over an incoming call needs drawing over other apps and the phone state. */
fun isCallShowEnabled(context: Context): Boolean =
    Settings.canDrawOverlays(context) &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
        PackageManager.PERMISSION_GRANTED
