/*
 * Remote contract for loading one challenge's details by id.
 */
package loyalty3

import com.cydaza.rider.domain.loyalty.model.ChallengeDetails
import io.reactivex.Single

interface ChallengesApi {

  fun getChallengeDetails(id: String): Single<ChallengeDetails>
}
