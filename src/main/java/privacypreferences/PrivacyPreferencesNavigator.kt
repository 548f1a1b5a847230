package privacypreferences

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.cydaza.rider.presentation.privacy.sharelocation.PrivacyShareLocationActivity
import com.cydaza.rider.presentation.renveno.screen.SafetyActivity

/**
 * Leaves the privacy preferences for the screens that hold each setting: location sharing, the trusted contacts of
 * the safety centre, and the system's settings page of this app, where its permissions are granted.
 */
class PrivacyPreferencesNavigator(private val activity: AppCompatActivity) {

    fun openLocationSharing() {
        activity.startActivity(Intent(activity, PrivacyShareLocationActivity::class.java))
    }

    fun openTrustedContacts() {
        activity.startActivity(Intent(activity, SafetyActivity::class.java).putExtras(SafetyActivity.createBundle(TRUSTED_CONTACT)))
    }

    fun openAppSettings() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }

    private companion object {
        const val TRUSTED_CONTACT = "safety_trusted_contact"
    }
}
