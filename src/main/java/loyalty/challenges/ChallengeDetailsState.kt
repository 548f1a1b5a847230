package loyalty.challenges

/**
 * The challenge detail sheet: a skeleton while the details load, then the challenge itself. The
 * empty state is what the sheet shows right after a challenge is tapped.
 */
data class ChallengeDetailsState(
    val contentState: ChallengeContentState = ChallengeContentState.LOADING,
    val challenge: ChallengeViewState = ChallengeViewState(),
)
