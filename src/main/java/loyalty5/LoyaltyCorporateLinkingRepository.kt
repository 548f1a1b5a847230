/*
 * Fetches loyalty details, optionally forcing a refresh, and extracts the corporate linking.
 */
package loyalty5

import com.cydaza.rider.domain.loyalty.model.LoyaltyCorporateLinking
import loyalty3.LoyaltyUseCase
import io.reactivex.Single as a0_2

internal class LoyaltyCorporateLinkingRepository(private val resource: LoyaltyUseCase) : GetCorporateLinkAccountUseCase {

  override fun fetchCorporateLinking(forceRefresh: Boolean): a0_2<LoyaltyCorporateLinking> {
    // A missing corporate linking fails the Single with IllegalStateException.
    return resource.fetchLoyaltyDetails(forceRefresh)
      .map { it.corporateLinking ?: throw IllegalStateException("Corporate account not found") }
  }

}
