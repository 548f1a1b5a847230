package loyalty5

import com.cydaza.rider.domain.loyalty.model.LoyaltyCorporateLinking
import io.reactivex.Single as a0_2

interface GetCorporateLinkAccountUseCase {
  /**
   * The rider's corporate account linking; forceRefresh skips the cached loyalty details.
   */
  fun fetchCorporateLinking(forceRefresh: Boolean): a0_2<LoyaltyCorporateLinking>

  operator fun invoke(forceRefresh: Boolean = false): a0_2<LoyaltyCorporateLinking> = fetchCorporateLinking(forceRefresh)
}
