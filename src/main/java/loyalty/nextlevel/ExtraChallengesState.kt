package loyalty.nextlevel

import app.collections.immutable.f

data class ExtraChallengesState(
    val title: String,
    val challenges: f<ExtraChallengeState>
) {
    /**
     * Computed once at construction; an empty list counts as even, so this is true.
     */
    val hasEvenCount: Boolean = challenges.size % 2 == 0
}
