/*
 * Starts the app from its launcher intent and drives the portrait-cutout screen. It checks the
 * screen's padding, texts and Lottie animation across pause and restart, the storage request on
 * first use, and the picker after a grant. After a refusal it checks the permission tip, whose
 * confirm opens the app's settings. The helpers share the activity controller, and answer must
 * follow a tap that asked for permission.
 */
package com.zs.callshow.musical.notec.ui.huoshan.page

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieTask
import com.zs.callshow.musical.R
import com.zs.callshow.musical.notec.ui.huoshan.PermissionsTipDialogQstq
import com.zs.callshow.musical.notec.util.MmkvUtil
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QstqFunctionalDisplayFragmentTest {
    /**
     * Both storage permissions, in the order the request must list them.
     */
    private val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<QstqFunctionalDisplayActivity>
    /**
     * Read through the controller each time, so it always gives the current activity.
     */
    private val activity get() = controller.get()

    /** Starts the app from its launcher intent; animation frames come only as the test moves the clock. */
    private fun start() {
        // With the choreographer paused, animation frames come only as the looper's clock is
        // moved.
        ShadowChoreographer.setPaused(true)
        // Lottie then parses on the calling thread, so the composition is already set once setup
        // returns.
        LottieTask.EXECUTOR = Executor { it.run() }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The manifest's launcher entry must resolve to this activity.
        assertEquals(QstqFunctionalDisplayActivity::class.java.name, app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name)
        controller = Robolectric.buildActivity(QstqFunctionalDisplayActivity::class.java, launcher).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun useNow() {
        activity.findViewById<View>(R.id.tv_functional_display_immediate_use).performClick()
        // Moves the clock a second so that work the click posted gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun nextStarted() = shadowOf(activity).nextStartedActivity

    /** The system's answer to the storage request: both granted or both refused. */
    private fun answer(result: Int) {
        // The request shows up as the platform's permission activity being started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().action)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(storage.toList(), request.requestedPermissions.toList())
        // A grant also updates the app's permission state, so later checks see both permissions
        // held.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*storage)
        // Both entries carry the same result, one for each requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { result })
    }

    private fun assertPicker(intent: Intent?) {
        assertEquals(QstqSelectPictureBaseVMActivity::class.java.name, intent!!.component!!.className)
        assertEquals(6, intent.getIntExtra("type", 0))
        // The default here is true, so the flag must be sent as false.
        assertFalse(intent.getBooleanExtra("isCameraToGallery", true))
    }

    @Test
    fun launcherShowsTheCutoutScreenAndPlaysItsAnimation() {
        start()
        val resources = activity.resources
        val statusBar = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
        // The root's top padding is exactly the status-bar height.
        assertEquals(statusBar, activity.findViewById<View>(R.id.ll_functional_display_all).paddingTop)
        assertEquals("人像抠图", activity.findViewById<TextView>(R.id.functional_display_title).text)
        assertEquals("智能抠图，发丝级细节处理", activity.findViewById<TextView>(R.id.functional_display_message).text)
        val lottie = activity.findViewById<LottieAnimationView>(R.id.lottie_functional_display)
        // A width of 200 shows that the animation file loaded.
        assertEquals(200, lottie.composition!!.bounds.width())
        assertTrue(lottie.isAnimating)

        // Pausing stops the animation; stop followed by restart plays it again.
        controller.pause()
        assertFalse(lottie.isAnimating)
        controller.stop().restart()
        assertTrue(lottie.isAnimating)
    }

    @Test
    fun firstUseAsksForStorageOnceAndTheGrantOpensThePickerOnceThenATapOpensItAtOnce() {
        start()
        useNow()
        assertTrue(MmkvUtil.getBoolean("isHomeFragmentReqPer"))
        answer(PackageManager.PERMISSION_GRANTED)
        assertPicker(nextStarted())
        // The grant opens the picker once, not twice.
        assertNull(nextStarted())

        val button = activity.findViewById<View>(R.id.tv_functional_display_immediate_use)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // With both permissions held, two quick taps open the picker once and ask for nothing.
        button.performClick()
        button.performClick()
        assertPicker(nextStarted())
        assertNull(nextStarted())
    }

    @Test
    fun aRefusalShowsTheTipUntilBothAreGrantedAndItsConfirmOpensTheAppSettings() {
        start()
        useNow()
        answer(PackageManager.PERMISSION_DENIED)
        assertNull(nextStarted())
        // The refusal starts nothing and shows one dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        ShadowDialog.getLatestDialog().dismiss()

        // With only one of the two held, the next tap still shows the tip.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        useNow()
        assertNull(nextStarted())
        val dialog = ShadowDialog.getLatestDialog() as PermissionsTipDialogQstq
        assertTrue(dialog.isShowing)
        // Confirm opens this app's details page in settings and closes the tip.
        dialog.findViewById<View>(R.id.tv_permissions_tip_sure).performClick()
        val settings = nextStarted()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.zs.callshow.musical", settings.dataString)
        assertFalse(dialog.isShowing)
    }
}
