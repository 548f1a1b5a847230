/*
 * Holds the prompt's text; both fields stay null until a service type arrives.
 */
package app.location2

import app.mvi.ViewEvent

data class GPSDisabledState(
    val description: String? = null,
    val action: String? = null
) : ViewEvent
