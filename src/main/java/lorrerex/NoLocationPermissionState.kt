/*
 * Prompt texts; null fields make the fragment use its defaults.
 */
package lorrerex

import app.mvi.ViewEvent

data class NoLocationPermissionState(
    val description: String? = null,
    val action: String? = null
) :  ViewEvent
