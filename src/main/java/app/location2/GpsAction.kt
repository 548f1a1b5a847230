/*
 * Only UI action for this screen: asking to enable GPS.
 */
package app.location2

import app.mvi.UiAction

sealed class GpsAction: UiAction {
    data object AskForEnableGPS: GpsAction()
}
