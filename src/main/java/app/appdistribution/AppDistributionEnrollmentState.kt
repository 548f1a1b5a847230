/*
 * Immutable view event holding a delay string and a skip flag, defaulting to empty and disabled.
 */
package app.appdistribution

import app.mvi.ViewEvent

data class AppDistributionEnrollmentState(
    val delayUntil: String = "",
    val isSkipEnabled: Boolean = false
) : ViewEvent
