/*
 * Maps onboarding targets to activity navigation: going back, opening a web page in
 * PublicWebActivity, or going to the journey activity with the back stack cleared.
 */
package app.onboarding2

import android.os.Bundle
import app.presentation.navigation.Navigator2
import com.cydaza.rider.web.PublicWebActivity
import com.cydaza.rider.web.WebNavigator

class OnboardingNavigator(
    private val activityNavigator: Navigator2
) {
    fun navigate(target: OnboardingTarget) {
        when (target) {
            is OnboardingTarget.Back -> {
                activityNavigator.goBack()
            }

            is OnboardingTarget.OpenWeb -> {
                openWeb(target.uri, target.title)
            }

            is OnboardingTarget.Home -> {
                activityNavigator.goToJourneyActivityClearingBackStack()
            }
        }
    }

    /**
     * Packs the url and title into a Bundle via WebNavigator, so PublicWebActivity receives them
     * as extras.
     */
    private fun openWeb(uri: String, title: String) {
        val args: Bundle = WebNavigator.buildArgs(url = uri, titleText = title)
        activityNavigator.navigateWithExtrasTo(
            newActivity = PublicWebActivity::class.java,
            extras = args
        )
    }
}
