/*
 * Immutable dialog state whose defaults describe a hidden dialog with no time options and no start
 * date.
 */
package reservations.compose
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf


data class ReservationsDialogState(
    val isVisible: Boolean = false,
    val timeOptions: ImmutableList<TimeOption> = persistentListOf(),
    val startDate: Long? = null
)
