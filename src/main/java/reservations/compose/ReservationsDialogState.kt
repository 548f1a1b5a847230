package reservations.compose

import app.collections.immutable.a_2
import app.collections.immutable.f

/**
 * The defaults describe a hidden dialog with no time options and no start date.
 */
data class ReservationsDialogState(
    val isVisible: Boolean = false,
    val timeOptions: f<TimeOption> = a_2.a(),
    val startDate: Long? = null
)
