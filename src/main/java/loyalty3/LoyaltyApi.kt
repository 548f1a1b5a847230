/*
 * Remote contract for the loyalty feature, covering account linking, email validation, partners,
 * discounts, status and details. Completable methods report only success or failure, and Single
 * methods report one result. Two pairs look alike: fetchPartnerDetail and getLoyaltyPartnerDetail,
 * and fetchPartners and getLoyaltyPartners. LoyaltyUseCase exposes both members of each pair
 * through separate methods.
 */
package loyalty3

import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerDetail
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerUniqueCode
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartners
import com.cydaza.rider.domain.loyalty.model.LoyaltyStatus
import loyalty4.LinkAccountParams
import loyalty4.LoyaltyDiscountItem
import loyalty4.LoyaltyDiscountList
import io.reactivex.Completable
import io.reactivex.Single

interface LoyaltyApi {
  fun linkAccount(params: LinkAccountParams): Completable
  fun getLoyaltyRedemption(id: String): Single<LoyaltyDiscountItem>
  fun requestEmailValidation(email: String): Completable
  fun claimUniquePartnerCode(partnerSlug: String): Single<LoyaltyPartnerUniqueCode>
  fun fetchPartnerDetail(partnerSlug: String): Single<LoyaltyPartnerDetail>
  fun fetchPartners(): Single<LoyaltyPartners>
  fun getLoyaltyDetails(): Single<LoyaltyDetails>
  fun getLoyaltyDiscountList(): Single<LoyaltyDiscountList>
  fun getLoyaltyPartnerDetail(partnerSlug: String): Single<LoyaltyPartnerDetail>
  fun getLoyaltyPartners(): Single<LoyaltyPartners>
  fun getLoyaltyStatus(): Single<LoyaltyStatus>
  fun resendValidateAccountCode(): Completable
  fun unlinkCorporateAccount(): Completable
}
