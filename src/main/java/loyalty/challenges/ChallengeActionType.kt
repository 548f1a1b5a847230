package loyalty.challenges

/** How a challenge action is drawn. */
enum class ChallengeActionType {
    PRIMARY,
    SECONDARY
}
