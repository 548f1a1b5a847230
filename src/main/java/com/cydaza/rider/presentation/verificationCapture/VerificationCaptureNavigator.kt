package com.cydaza.rider.presentation.verificationCapture

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Where the verification capture screen goes: back to its caller with the verification the photo made (its id and
 * state), back without one, or to the app's system settings (to grant the camera).
 */
class VerificationCaptureNavigator(private val activity: Activity) {

    fun finishWithVerification(id: String, status: String) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_VERIFICATION_ID, id).putExtra(EXTRA_VERIFICATION_STATUS, status))
        activity.finish()
    }

    fun close() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    fun openAppSettings() {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }

    companion object {
        const val EXTRA_VERIFICATION_ID = "verification_id"
        const val EXTRA_VERIFICATION_STATUS = "verification_status"
    }
}
