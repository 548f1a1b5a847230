package model

import app.mvi.ViewEvent

/**
 * The contact driver screen: who the driver is and whether calling is possible now. Defaults to
 * an empty driver with calling disabled.
 */
data class ContactDriverState(
    val driverName: String = "",
    val driverPhotoUrl: String = "",
    val isContinueEnabled: Boolean = false,
) : ViewEvent
