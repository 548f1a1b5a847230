/*
 * Holds a titled list of extra challenges and whether the list has an even number of entries.
 */
package loyalty.nextlevel
import kotlinx.collections.immutable.ImmutableList


data class ExtraChallengesState(
    val title: String,
    val challenges: ImmutableList<ExtraChallengeState>
) {
    val hasEvenCount: Boolean = challenges.size % 2 == 0
}
