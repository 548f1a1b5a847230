/*
 * Opens RalroLorActivity for a product's onboarding key, tagging the launch with the
 * product-detail tap tracking event.
 */
package app.product.detail

import app.onboarding2.TrackingEvent
import app.presentation.navigation.Navigator
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity
import tos.Section

class RalroLorNavigator(private val activityNavigator: Navigator) {

    fun openRalroLor(productOnboardingType: String) {
        // For an unrecognised key, fromKey returns null and nothing is opened.
        val serviceType = Section.fromKey(productOnboardingType) ?: return

        val onboardingBundle = RalroLorActivity.createBundle(serviceType, TrackingEvent.PRODUCT_DETAIL_TAP)

        activityNavigator.navigateWithExtrasTo(RalroLorActivity::class.java, onboardingBundle)
    }
}
