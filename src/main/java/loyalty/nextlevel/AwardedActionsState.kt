/*
 * Holds a titled list of awarded actions and whether the list has an even number of entries.
 */
package loyalty.nextlevel
import kotlinx.collections.immutable.ImmutableList


data class AwardedActionsState(
    val title: String,
    val actions: ImmutableList<AwardedActionState>
) {
    val hasEvenCount: Boolean = actions.size % 2 == 0
}
