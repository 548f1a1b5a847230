/*
 * Declares the contract a screen view fulfils. It joins nine inherited interfaces with its own
 * calls for configuring, status, listeners, content, loading, resetting, visibility and dismissal.
 */
package app.journey.routing

import app.distribution.factories.UpdateListener
import app.norvezo.NorveZoConfig
import app.ui.base.StatefulView
import app.ui.overlay.DialogDisplay
import app.snackbar.SnackbarMessage
import scheduling.PoolStatus

interface GameScreenView : StatefulView,
    MarkerView,
    DialogDisplay,
    NavigationActions,
    RegionsView,
    WrappedButtonListener,
    UpdateListener,
    AppIcons2,
    AnalyticsService2 {

    fun close()
    fun configure(config: NorveZoConfig)
    fun setOnShowAccepted(onShowAccepted: () -> Unit)
    fun setStatus(status: PoolStatus)
    /**
     * Both callbacks are given together, so one cannot be replaced without passing the other.
     */
    fun setListeners(onShow: () -> Unit, onDismiss: () -> Unit)
    fun showContent(content: SnackbarMessage)
    fun showLoading()
    fun isReady(): Boolean
    fun reset()
    fun setVisible(show: Boolean)
    /**
     * Callers that omit the argument get animated = true.
     */
    fun makeGameVisible(animated: Boolean = true)
    fun dismiss()
    fun showMessage(text: String)
}
