/*
 * Loads one challenge's details remotely and maps them to the domain model, logging any request
 * failure with its cause before passing it on.
 */
package app.loyalty5

import com.cydaza.rider.data.loyalty.ChallengesApiDefinition
import com.cydaza.rider.domain.loyalty.model.ChallengeDetails
import loyalty3.ChallengesApi
import logging3.loggerOf
import io.reactivex.Single as a0_2

internal class ChallengesApiRepository(private val api: ChallengesApiDefinition) : ChallengesApi {

  override fun getChallengeDetails(id: String): a0_2<ChallengeDetails> =
      api.getChallengeDetails(id)
          .doOnError { loggerOf(this).error(it, "Error getting challenges info") }
          .map { it.toChallengeDetails(id) }
}
