package privacyhome

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Leaves the privacy home for its other screens. The preferences screen is named by its manifest entry, so the
 * home does not need its class.
 */
class PrivacyNavigator(private val activity: AppCompatActivity) {

    fun openPreferences() {
        activity.startActivity(Intent().setClassName(activity, PREFERENCES_ACTIVITY))
    }

    private companion object {
        const val PREFERENCES_ACTIVITY = "com.cydaza.rider.presentation.privacy.preferences.PrivacyPreferencesActivity"
    }
}
