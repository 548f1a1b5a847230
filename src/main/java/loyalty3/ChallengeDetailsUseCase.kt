/*
 * Returns challenge details for an id by reading the details ReactiveCache first. If that read
 * does not yield exactly one item, it falls back to ChallengesApi and writes the result to the
 * cache before emitting it.
 */
package loyalty3

import app.cache.ReactiveCache
import com.cydaza.rider.domain.loyalty.model.ChallengeDetails
import com.cydaza.rider.domain.loyalty.model.ChallengesInfo
import io.reactivex.Single

class ChallengeDetailsUseCase(
  private val challengesApi: ChallengesApi,
  private val challengesRepository: ReactiveCache<String, ChallengesInfo>,
  private val challengeDetailsRepository: ReactiveCache<String, ChallengeDetails>
) {

  // Cached details first, falling back to the API
  fun getDetailsOrFetch(challengeId: String): Single<ChallengeDetails> =
    challengeDetailsRepository.getByKeyRx(challengeId)
      .singleOrError()
      .onErrorResumeNext(fetchChallengeDetails(challengeId))

  /**
   * Emits what putRx emits for the stored details, so the result depends on that write yielding
   * exactly one item.
   */
  private fun fetchChallengeDetails(challengeId: String): Single<ChallengeDetails> =
    challengesApi.getChallengeDetails(challengeId).flatMap {
      challengeDetailsRepository.putRx(it).singleOrError()
    }
}
