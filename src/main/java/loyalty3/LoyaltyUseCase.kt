/*
 * Wraps LoyaltyApi and keeps three ReactiveCache stores, each read under the key "UNIQUE". Details
 * and status are read from the cache first; a read that does not yield exactly one item falls
 * through to the API, whose result is stored and then emitted. Linking an account clears the
 * details cache.
 */
package loyalty3

import analytics2.AnalyticsTracker
import app.cache.ReactiveCache
import app.user3.UserAnalytics
import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerDetail
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerUniqueCode
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartners
import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry
import com.cydaza.rider.domain.loyalty.model.LoyaltyStatus
import loyalty4.LinkAccountParams
import loyalty4.LoyaltyDiscountItem
import loyalty4.LoyaltyDiscountList
import io.reactivex.Completable
import io.reactivex.Single

class LoyaltyUseCase(
  private val loyaltyApi: LoyaltyApi,
  private val loyaltyStatusRepository: ReactiveCache<String, LoyaltyStatus>,
  private val loyaltyDetailsRepository: ReactiveCache<String, LoyaltyDetails>,
  private val loyaltyProgressRepository: ReactiveCache<String, LoyaltyProgressEntry>,
  private val analyticsService: AnalyticsTracker
) {

  /**
   * Runs deleteAllRx on the details cache only when forced; otherwise it completes at once, so
   * fetchLoyaltyDetails can always chain it.
   */
  fun refreshLoyaltyDetails(forceRefresh: Boolean): Completable = when {
    forceRefresh -> loyaltyDetailsRepository.deleteAllRx()
    else -> Completable.complete()
  }

  /**
   * Calls clear on the details cache directly, not as a Completable; linkAccount runs it after the
   * link completes.
   */
  private fun refreshDetails() = loyaltyDetailsRepository.clear()

  fun requestEmailValidation(email: String): Completable = loyaltyApi.requestEmailValidation(email)

  fun resendValidateAccountCode(): Completable = loyaltyApi.resendValidateAccountCode()

  /**
   * ignoreElements drops the value putRx emits, so callers see only completion or the write's
   * error.
   */
  fun saveProgress(loyaltyProgressEntry: LoyaltyProgressEntry): Completable =
    loyaltyProgressRepository.putRx(loyaltyProgressEntry).ignoreElements()

  fun unlinkCorporateAccount(): Completable {
    return loyaltyApi.unlinkCorporateAccount()
  }

  fun linkAccount(params: LinkAccountParams): Completable {
    // refreshDetails runs only on successful completion, so a failed link leaves the cached
    // details as they were.
    return loyaltyApi.linkAccount(params).doOnComplete { refreshDetails() }
  }

  fun claimPartnerCode(partnerSlug: String): Single<LoyaltyPartnerUniqueCode> =
    loyaltyApi.claimUniquePartnerCode(partnerSlug)

  fun getPartnerDetail(slug: String): Single<LoyaltyPartnerDetail> =
    loyaltyApi.fetchPartnerDetail(slug)

  fun getPartners(): Single<LoyaltyPartners> = loyaltyApi.fetchPartners()

  // Cached details first (cleared beforehand when forced), falling back to the API
  fun fetchLoyaltyDetails(forceRefresh: Boolean = false): Single<LoyaltyDetails> =
    refreshLoyaltyDetails(forceRefresh).andThen(
      loyaltyDetailsRepository
        .getByKeyRx("UNIQUE")
        .singleOrError()
        .onErrorResumeNext(getLoyaltyDetailsFromApi())
    )

  /**
   * Stores API details and emits what putRx emits; if putRx emits zero items or several,
   * singleOrError turns that into an error.
   */
  private fun getLoyaltyDetailsFromApi() = loyaltyApi.getLoyaltyDetails()
    .flatMap { loyaltyDetailsRepository.putRx(it).singleOrError() }

  fun getLoyaltyRedemption(id: String): Single<LoyaltyDiscountItem> =
    loyaltyApi.getLoyaltyRedemption(id)

  fun getDiscountList(): Single<LoyaltyDiscountList> =
    loyaltyApi.getLoyaltyDiscountList()

  fun fetchPartnerDetail(partnerSlug: String) =
    loyaltyApi.getLoyaltyPartnerDetail(partnerSlug)

  fun getPartnerList(): Single<LoyaltyPartners> = loyaltyApi.getLoyaltyPartners()

  /**
   * Reads the cache only: with no stored progress, singleOrError fails, and there is no API
   * fallback.
   */
  fun getProgress(): Single<LoyaltyProgressEntry> =
    loyaltyProgressRepository.getByKeyRx("UNIQUE").singleOrError()

  /**
   * Example: an empty status cache makes singleOrError fail, and onErrorResumeNext switches to
   * fetchLoyaltyStatus. A disabled status is returned but not stored, so the next call goes to the
   * API again.
   */
  fun getLoyaltyStatus(): Single<LoyaltyStatus> =
    loyaltyStatusRepository.getByKeyRx("UNIQUE")
      .singleOrError()
      .onErrorResumeNext(fetchLoyaltyStatus())

  // Only an enabled status is cached; every fetched status is tracked
  private fun fetchLoyaltyStatus(): Single<LoyaltyStatus> =
    loyaltyApi.getLoyaltyStatus()
      .flatMap { status ->
        if (status.enabled) {
          loyaltyStatusRepository.putRx(status).singleOrError()
        } else {
          Single.just(status)
        }
      }
      .doOnSuccess { trackLoyaltyStatus(it) }

  /**
   * Builds user properties from the status and passes them to the tracker; it runs only from
   * doOnSuccess on API fetches, never on cache hits.
   */
  private fun trackLoyaltyStatus(status: LoyaltyStatus) =
    UserAnalytics.buildLoyaltyProperties(status).let {
      analyticsService.onUserProperties(it)
    }
}
