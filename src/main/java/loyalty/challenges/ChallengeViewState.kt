package loyalty.challenges

import app.collections.immutable.f
import kotlinx.collections.immutable.persistentListOf

/** One challenge as the detail sheet draws it. */
data class ChallengeViewState(
    val imageUrl: String = "",
    val conversion: String = "",
    val title: String = "",
    val completed: Boolean = false,
    val steps: f<ChallengeStep> = persistentListOf(),
    val actions: f<ChallengeAction> = persistentListOf(),
    val id: String = "",
)
