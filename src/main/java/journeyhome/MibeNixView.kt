package journeyhome

import app.journey.routing.EntryPointButton
import app.journey.routing.FloatingBannerState
import app.ui.base.RideType
import threading.ThreadingStatus

/**
 * The home screen's own view calls: threading monitor, help entry points, action and floating
 * buttons, banners and the rider game group.
 */
interface MibeNixView {
    fun showThreadingMonitoring(show: Boolean)
    fun showThreadingStatus(status: ThreadingStatus)
    fun onActiveJourneysRequested()
    fun showActiveJourneysError()
    fun onReturnedToJourney()
    fun setHelpContactConfiguration(helpContactConfiguration: RideType)
    fun hideActionButtonsOfType(type: Class<out EntryPointButton>?)
    fun onActionButtonSelected(actionButtonUI: EntryPointButton)
    fun hideNorveZoGroup(animated: Boolean)
    fun hideWrappedButton()
    fun showFloatingButton()
    fun hideFloatingButton()
    fun showFloatingBanner(state: FloatingBannerState)
    fun hideBottomBanner()
}
