package loyalty.challenges

/** A button of the challenge detail sheet; a tap opens deepLink. */
data class ChallengeAction(
    val actionId: String,
    val text: String,
    val type: ChallengeActionType,
    val deepLink: String,
)
