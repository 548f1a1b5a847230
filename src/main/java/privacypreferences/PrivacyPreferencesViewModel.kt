package privacypreferences

import androidx.lifecycle.ViewModel

/**
 * The privacy settings beyond the ad consent: each row opens the screen that holds it. Nothing is loaded: the
 * rows are the same for every rider.
 */
class PrivacyPreferencesViewModel(private val navigator: PrivacyPreferencesNavigator) : ViewModel() {

    fun onViewCreated() = Unit

    /** The rider's location shared with the driver, journey by journey. */
    fun onShowTimeline() {
        navigator.openLocationSharing()
    }

    fun onStartManageContactsFlow() {
        navigator.openTrustedContacts()
    }

    fun onShowPermissionsInSettings() {
        navigator.openAppSettings()
    }
}
