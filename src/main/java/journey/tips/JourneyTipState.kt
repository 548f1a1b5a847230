/*
 * Holds display state for journey tips, and the defaults give an empty, unconsolidated state with
 * no texts or tips.
 */
package journey.tips
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf


data class JourneyTipState(
    val header: String? = null,
    val description: String? = null,
    val tips: ImmutableList<TipUI> = persistentListOf(),
    val isTipConsolidated: Boolean = false
)
