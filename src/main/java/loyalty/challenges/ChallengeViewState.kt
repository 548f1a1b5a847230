package loyalty.challenges

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

/** One challenge as the detail sheet draws it. */
data class ChallengeViewState(
    val imageUrl: String = "",
    val conversion: String = "",
    val title: String = "",
    val completed: Boolean = false,
    val steps: ImmutableList<ChallengeStep> = persistentListOf(),
    val actions: ImmutableList<ChallengeAction> = persistentListOf(),
    val id: String = "",
)
