package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.ChallengeDetails
import io.reactivex.Single as a0_2

/**
 * Contract for getting the [ChallengeDetails] related to challenges.
 */
interface ChallengeDetailsRepository {

    /**
     * @return a single emitting the [ChallengeDetails] that contains the information about a challenge.
     */
    fun fetchChallenge(challengeId: String): a0_2<ChallengeDetails>
}
