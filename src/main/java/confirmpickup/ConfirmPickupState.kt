/*
 * Immutable screen state where flags start false and texts null until a copy sets them.
 */
package confirmpickup

import app.mvi.ViewEvent

data class ConfirmPickupState(
    val isOutOfBounds: Boolean = false,
    val enabled: Boolean = false,
    val loading: Boolean = false,
    val subtitle: String? = null,
    val text: String? = null
) : ViewEvent
