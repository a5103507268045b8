// Stand-in for RxPermissions (not served here): asks the system through the activity's result
// registry and emits one Permission for all the names.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable

class RxPermissions(private val fragment: Fragment) {

    /** Granted when all are; with a rationale when any refused one has it. */
    fun requestEachCombined(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        val activity = fragment.requireActivity()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            emitter.onNext(Permission(permissions.joinToString(), true, false))
            emitter.onComplete()
            return@create
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "rxpermissions", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            val refused = missing.filter { result[it] != true }
            val rationale = refused.any { activity.shouldShowRequestPermissionRationale(it) }
            emitter.onNext(Permission(permissions.joinToString(), refused.isEmpty(), rationale))
            emitter.onComplete()
        }
        launcher.launch(missing.toTypedArray())
    }
}
