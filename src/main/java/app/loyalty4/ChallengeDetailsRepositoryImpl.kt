/*
 * Implements ChallengeDetailsRepository by passing the challenge id straight to
 * ChallengeDetailsUseCase.getDetailsOrFetch and returning its Single unchanged, errors included.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.ChallengeDetails
import loyalty3.ChallengeDetailsUseCase
import io.reactivex.Single as a0_2

class ChallengeDetailsRepositoryImpl(
    private val challengesResource: ChallengeDetailsUseCase
) : ChallengeDetailsRepository {

    override fun fetchChallenge(challengeId: String): a0_2<ChallengeDetails> {
        return challengesResource.getDetailsOrFetch(challengeId)
    }
}
