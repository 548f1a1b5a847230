/*
 * Holds the driver profile screen state as one content state. Every variant carries the driver
 * name and photo URL, and only Loaded adds the profile data.
 */
package app.driverprofile4

import app.driverprofile2.PublicDriverProfileUI
import app.mvi.ViewEvent

/**
 * Starts as Empty with a blank name and photo URL.
 */
data class PublicDriverProfileState(
    val contentState: ContentState = ContentState.Empty("","")
) : ViewEvent {

    /**
     * Returns a new state; the receiver is left unchanged.
     */
    fun copyWithContentState(contentState: ContentState): PublicDriverProfileState = copy(contentState = contentState)

    sealed class ContentState(
        val driverName: String,
        val driverPhotoUrl: String,
    ) {
        class Empty(
            driverName: String,
            driverPhotoUrl: String,
        ) : ContentState(driverName, driverPhotoUrl)

        class Loading(
            driverName: String,
            driverPhotoUrl: String,
        ) : ContentState(driverName, driverPhotoUrl)

        class Error(
            driverName: String,
            driverPhotoUrl: String,
        ) : ContentState(driverName, driverPhotoUrl)

        class Loaded(
            val publicDriverProfileUI: PublicDriverProfileUI,
            driverName: String,
            driverPhotoUrl: String,
        ) : ContentState(driverName, driverPhotoUrl)
    }
}
