/*
 * Drives the camera permission step. When a view attaches it asks PermissionRequester2 for the
 * permission, then routes the outcome. Each outcome is first tracked as a CameraPermissionTapEvent
 * with NATIVE source. After that, granted opens the start screen, denied opens the manual code
 * screen as the main view, and permanent denial asks the view for a dialog.
 */
package app.members.qrscan

import analytics2.AnalyticsTracker
import app.presentation.base.BasePresenter2
import com.cydaza.rider.permission.PermissionAnalyticsEvent
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.permission.PermissionRequester2.PermissionOutcome

class PermissionPresenter(
        private val navigator: Navigator2,
        private val permissionRequester: PermissionRequester2,
        private val analyticsService:  AnalyticsTracker
) : BasePresenter2<PermissionView>() {

    override fun onViewAttached() {
        super.onViewAttached()
        // Every attach starts a new request, so reattaching the view asks again.
        requestPermission()
    }

    private fun handlePermissionResult(permissionResult: PermissionOutcome) =
            when (permissionResult) {
                PermissionOutcome.GRANTED -> handlePermissionGranted()
                PermissionOutcome.DENIED -> handlePermissionDenied()
                PermissionOutcome.PERMANENT_DENIED -> handlePermissionAlwaysDenied()
            }


    fun openMainScreen() {
        navigator.showMainScreen()
    }

    fun openMapScreen() {
        // Leads to the same manual code screen, as the main view, that a denial opens.
        navigator.goToManualCode(true)
    }


    private fun handlePermissionDenied() {
        analyticsService.track(
                PermissionAnalyticsEvent.CameraPermissionTapEvent(
                        response = PermissionAnalyticsEvent.PermissionResponse.DENIED,
                        source = PermissionAnalyticsEvent.PermissionSource.NATIVE
                )
        )
        navigator.goToManualCode(true)
    }

    private fun handlePermissionGranted() {
        analyticsService.track(PermissionAnalyticsEvent.CameraPermissionTapEvent(
                response = PermissionAnalyticsEvent.PermissionResponse.GRANTED,
                source = PermissionAnalyticsEvent.PermissionSource.NATIVE
        ))
        navigator.showStartScreen()
    }

    private fun handlePermissionAlwaysDenied() {
        analyticsService.track(PermissionAnalyticsEvent.CameraPermissionTapEvent(
                response = PermissionAnalyticsEvent.PermissionResponse.ALREADY_DENIED,
                source = PermissionAnalyticsEvent.PermissionSource.NATIVE
        ))
        // The safe call skips the dialog when no view is attached by the time the result arrives.
        view?.showPermanentDenialDialog()
    }

    private fun requestPermission() {
        permissionRequester.requestAfterDenial({ handlePermissionResult(it) })
    }
}
