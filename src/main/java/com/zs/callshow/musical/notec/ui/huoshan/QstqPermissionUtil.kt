/*
 * Checks whether all the given permissions are held, and opens this app's details page in system
 * settings, where refused ones can be granted.
 */
package com.zs.callshow.musical.notec.ui.huoshan

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

object QstqPermissionUtil {
    /**
     * An empty array counts as granted.
     */
    fun isGran(permissions: Array<String>, activity: Activity): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    fun GoToSetting(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
