package loyalty.challenges

/** One step of a challenge; number counts from 1. */
data class ChallengeStep(
    val number: Int,
    val title: String,
    val description: String,
    val completed: Boolean,
)
