/*
 * Tracks activities and tracks the permission request and screenshot detection across them. Once
 * registered on the Application, it gives each new AppCompatActivity its own permission-request
 * launcher and makes the resumed activity's launcher the current one. A granted result only sets a
 * flag. The waiting callback runs on the next resume. A screenshot reported by the watcher is
 * stored and opens EvveRixActivity from the current activity.
 */
package app.permission

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.cydaza.bugbrother.evverix.EvveRixActivity
import app.screenshot.ScreenshotListener
import app.screenshot.ScreenshotWatcher
import lifecycle2.CurrentActivityTracker
import z4.PermissionProvider

class PermissionFlowController(
    context: Context,
    private val navigator: BugBrotherNavigator
) : CurrentActivityTracker(), ScreenshotListener {

    /**
     * The watcher reports back through onScreenshot. It is started on resume and stopped on pause,
     * so it only watches while an activity is in front.
     */
    private val permissionHelper = ScreenshotWatcher(context, this)
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Keyed by activity so that resuming an activity makes its own launcher current again.
     */
    private val launchers = mutableMapOf<Activity, ActivityResultLauncher<String>>()
    private var onPermissionGranted: (() -> Unit)? = null
    private var permissionGranted = false
    private var path: String? = null

    override fun requestPermission(onPermissionGranted: () -> Unit) {
        this.onPermissionGranted = onPermissionGranted
        // If no AppCompatActivity has been created yet, nothing is requested and the callback just
        // stays stored.
        permissionLauncher?.launch(PermissionProvider.Default.permission())
    }

    override fun onScreenshot(path: String) {
        this.path = path
        startEvveRix()
    }

    fun registerLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun checkPermissionGranted(): Boolean {
        return navigator.isPermissionGranted()
    }

    fun proceedToNextScreen() {
        navigator.navigateNext()
    }

    fun startEvveRix() {
        // Nothing starts when no activity is currently tracked.
        val activity = currentActivity ?: return
        val intent = Intent(activity, EvveRixActivity::class.java)
        activity.startActivity(intent)
    }

    fun invokeWithActivityAndPath(launcher: (Activity, String) -> Unit) {
        val activity = currentActivity ?: return
        // The path is the last one passed to onScreenshot, and the lambda is skipped when no
        // activity is tracked.
        launcher.invoke(activity, path.orEmpty())
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // The flag is set only while a caller waits. A denial leaves the callback stored until
            // the next requestPermission replaces it.
            if (onPermissionGranted != null) {
                permissionGranted = true
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)

        if (activity !is AppCompatActivity) {
            return
        }
        // Registration must happen before the activity starts, hence here. The most recently
        // created activity's launcher becomes current until a resume switches it.
        permissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onPermissionResult(isGranted)
        }.also { launchers[activity] = it }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        // This compares references, so the current launcher is dropped only if it belonged to the
        // destroyed activity.
        if (permissionLauncher === launchers.remove(activity)) {
            permissionLauncher = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        permissionHelper.stop()
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // An activity with no stored launcher, such as a non-AppCompat one, keeps the previous
        // current launcher.
        launchers[activity]?.let { permissionLauncher = it }
        permissionHelper.start()

        // The granted callback is deferred until the activity is back in front.
        if (permissionGranted) {
            // The flag is reset before invoking, so one grant triggers the callback once.
            permissionGranted = false
            onPermissionGranted?.invoke()
            // Clearing it means a later grant without a new request only sets the flag and runs
            // nothing.
            onPermissionGranted = null
        }
    }
}
