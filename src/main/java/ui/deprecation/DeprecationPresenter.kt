/*
 * Drives the deprecation screen. When a view attaches, it logs a view event, picks one of two
 * fixed sets of title, description, image and button texts from the build flags, and pushes that
 * set to the view. The button path logs a tap and asks the view to open a store page for a
 * hard-coded package.
 */
package ui.deprecation

import analytics2.AnalyticsTracker
import androidx.compose.runtime.internal.StabilityInferred
import app.imageloader.ImageSource
import app.imageloader.TextWrapper
import app.presentation.base.BasePresenter2
import com.cydaza.rider.R
import flavor.AppBuildResource

@StabilityInferred(parameters = 0)
class DeprecationPresenter(
    private val appBuildResource: AppBuildResource,
    private val analyticsService: AnalyticsTracker
) : BasePresenter2<DeprecationView>() {

    override fun onViewAttached() {
        super.onViewAttached()
        // The view event is tracked before the content is built, so it is logged even if no view
        // reference remains for the push below.
        analyticsService.track(DeprecationEvent.DeprecationViewEvent())
        // When either build check is true, the city image and its texts are used; every other
        // build takes the else branch.
        val deprecationUi = if (isTappsiRegion()) {
            DeprecationUi(
                title = TextWrapper(R.string.deprecation_view_easy_tappsi_title),
                description = TextWrapper(R.string.deprecation_view_easy_tappsi_description),
                image = ImageSource.ResourceSource(R.drawable.ic_il_city),
                buttonLabel = TextWrapper(R.string.deprecation_view_easy_tappsi_cta)
            )
        } else {
            DeprecationUi(
                title = TextWrapper(R.string.deprecation_view_cydaza_title),
                description = TextWrapper(R.string.deprecation_view_cydaza_with_safety_description),
                image = ImageSource.ResourceSource(R.drawable.ic_update_app),
                buttonLabel = TextWrapper(R.string.deprecation_view_cydaza_cta)
            )
        }
        // With no attached view the built UI is dropped and nothing else happens.
        view?.showDeprecationUi(deprecationUi)
    }

    fun openAppStore() {
        analyticsService.track(DeprecationEvent.DeprecationTapEvent())
        // The package string does not depend on the region check, so both content variants lead to
        // the same store page.
        view?.openAppPage(appPackage = "com.cydaza.rider")
    }

    /**
     * Returns true when either of the two checks on appBuildResource is true.
     */
    fun isTappsiRegion(): Boolean {
        return appBuildResource.isTappsi() || appBuildResource.isEasyTappsi()
    }
}
