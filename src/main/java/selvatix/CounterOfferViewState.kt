/*
 * Holds the counter-offer screen state in immutable form: at most one offer being accepted, a set
 * of offers being declined, the list of offers, and optional bid strings.
 */
package selvatix
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf


data class CounterOfferViewState(
    val acceptingId: String? = null,
    val decliningIds: ImmutableSet<String> = persistentSetOf(),
    val offers: ImmutableList<CounterOfferUI> = persistentListOf(),
    val currentBid: String? = null,
    val recommended: String? = null
)
