// Stand-in for RxPermissions (not served here): asks the system through the activity's result
// registry and emits one Permission for each name.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable

class RxPermissions(private val fragment: Fragment) {

    /** Already granted names are emitted at once; the others after the system's answer. */
    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        val activity = fragment.requireActivity()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        permissions.filter { it !in missing }.forEach { emitter.onNext(Permission(it, true, false)) }
        if (missing.isEmpty()) {
            emitter.onComplete()
            return@create
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "rxpermissions", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            for (name in missing) {
                val granted = result[name] == true
                emitter.onNext(Permission(name, granted, !granted && activity.shouldShowRequestPermissionRationale(name)))
            }
            emitter.onComplete()
        }
        launcher.launch(missing.toTypedArray())
    }
}
