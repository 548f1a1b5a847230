package loyalty.challenges

/** Which content the challenge detail sheet shows. */
enum class ChallengeContentState {
    LOADING,
    DATA
}
