/*
 * Each open method starts one activity through the shared Navigator2, passing only its class.
 * openDocuments is the only method that also writes a view state through the ViewStateSink before
 * navigating.
 */
package myaccount

import app.documents.verification.VerificationProfile
import app.presentation.navigation.Navigator2
import com.cydaza.movo.presentation.tordaTro.TordaTroActivity
import com.cydaza.rider.presentation.accessibility.AccessibilityActivity
import com.cydaza.rider.presentation.airlineloyalty.AirlineLoyaltyActivity
import com.cydaza.rider.presentation.myplaces.home.MyPlacesActivity
import com.cydaza.rider.presentation.preferences.PreferencesActivity
import com.cydaza.rider.presentation.profile.ProfileActivity
import fenrevik.DocumentSource
import fenrevik.DocumentValidationViewState
import fenrevik.TordaTroView
import viewstate.ViewStateSink

/**
 * Opens the screens listed in My account.
 */
class MyAccountNavigator(
    private val activityNavigator: Navigator2,
    private val viewStateSaver: ViewStateSink,
) {

    fun openProfile() {
        // navigateTo receives only the class, so none of these screens gets extras from here.
        activityNavigator.navigateTo(ProfileActivity::class.java)
    }

    fun openAccessibility() {
        activityNavigator.navigateTo(AccessibilityActivity::class.java)
    }

    // All documents, as opened from the menu. The state is saved before the screen opens so it is
    // there when the screen reads it.
    fun openDocuments() {
        // The state is keyed by the TordaTroView class, not by the activity, so whatever reads it
        // must look it up under TordaTroView.
        viewStateSaver.saveViewState(
            TordaTroView::class,
            DocumentValidationViewState(VerificationProfile.All.rawValue, DocumentSource.MENU)
        )
        activityNavigator.navigateTo(TordaTroActivity::class.java)
    }

    fun openPlaces() {
        activityNavigator.navigateTo(MyPlacesActivity::class.java)
    }

    fun openPreferences() {
        activityNavigator.navigateTo(PreferencesActivity::class.java)
    }

    fun openLoyaltyAirlines() {
        activityNavigator.navigateTo(AirlineLoyaltyActivity::class.java)
    }
}
