/*
 * Holds one pending app link: its URI, a journey view state and a permissions flag, all optional
 * or false by default.
 */
package app.applink

import android.net.Uri
import app.journey.routing.CreateJourneyViewState

data class AppLinkState(
        val uri: Uri? = null,
        val createJourneyViewState: CreateJourneyViewState? = null,
        val permissionsRequested: Boolean = false
)
