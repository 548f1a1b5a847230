/*
 * Adapts the remote loyalty definition to the LoyaltyApi interface: each method issues one
 * request, logs a failure and maps the response into a domain model. Errors pass through unchanged
 * except in getLoyaltyDetails, which rewraps them as LoyaltyError. Calls are independent, and
 * nothing is cached or shared between them.
 */
package app.loyalty5

import com.cydaza.rider.data.loyalty.LoyaltyApiDefinition
import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerDetail
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerUniqueCode
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartners
import com.cydaza.rider.domain.loyalty.model.LoyaltyStatus
import corporateaccount.LinkCorporateAccountRequest
import loyalty3.LoyaltyApi
import loyalty4.LinkAccountParams as LoyaltyClaimParams
import loyalty4.LoyaltyDiscountItem
import loyalty4.LoyaltyDiscountList
import logging3.loggerOf
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

internal class LoyaltyApiRepository(private val api: LoyaltyApiDefinition) : LoyaltyApi {

  override fun getLoyaltyStatus(): a0_2<LoyaltyStatus> =
      api.getLoyaltyStatus()
          .doOnError { loggerOf(this).error("Error getting loyalty status") }
          .map { it.toDomain() }

  override fun getLoyaltyPartnerDetail(partnerSlug: String): a0_2<LoyaltyPartnerDetail> =
      api.getLoyaltyPartnerDetail(partnerSlug)
          .doOnError { loggerOf(this).error("Error getting loyalty partner details") }
          .map { it.toLoyaltyPartnerDetail() }

  override fun getLoyaltyPartners(): a0_2<LoyaltyPartners> =
      api.getLoyaltyPartners()
          .doOnError { loggerOf(this).error("Error getting loyalty alliances") }
          .map { it.toLoyaltyPartners() }

  override fun getLoyaltyDetails(): a0_2<LoyaltyDetails> =
      api.getLoyaltyDetails()
          .map { it.toLoyaltyDetails() }
          .onErrorResumeNext {
            loggerOf(this).error("Error fetching loyalty details")
            a0_2.error(it.toApiError())
          }

  /**
   * Completable calls have no body to map; the log is a side effect and the original error still
   * reaches the subscriber.
   */
  override fun resendValidateAccountCode(): b_2 =
      api.resendValidateAccountCode()
          .doOnError { loggerOf(this).error(it, "Error resending validate account code") }

  /**
   * Sends the email in a LinkCorporateAccountRequest to the corporate-account link endpoint.
   */
  override fun requestEmailValidation(email: String): b_2 =
      api.linkCorporateAccount(LinkCorporateAccountRequest(email))
          .doOnError { loggerOf(this).error(it, "Error linking corporate account") }

  override fun unlinkCorporateAccount(): b_2 =
      api.unlinkCorporateAccount()
          .doOnError { loggerOf(this).error(it, "Error unlinking corporate account") }

  override fun claimUniquePartnerCode(partnerSlug: String): a0_2<LoyaltyPartnerUniqueCode> =
      api.claimUniquePartnerCode(partnerSlug)
          .doOnError { loggerOf(this).error("Error claiming partner code") }
          .map { it.toLoyaltyPartnerUniqueCode() }

  /**
   * toRequestModel sets exactly one of the two request fields, depending on whether params is a
   * Discount or a Product.
   */
  override fun linkAccount(params: LoyaltyClaimParams): b_2 =
      api.claimLoyaltyDiscount(params.toRequestModel())
          .doOnError { loggerOf(this).error("Error claiming loyalty discount") }

  override fun getLoyaltyDiscountList(): a0_2<LoyaltyDiscountList> =
      api.getLoyaltyDiscountList()
          .doOnError { loggerOf(this).error("Error getting loyalty discount list") }
          .map { it.toDiscountSection() }

  override fun getLoyaltyRedemption(id: String): a0_2<LoyaltyDiscountItem> =
      api.getLoyaltyDiscountById(id)
          .doOnError { loggerOf(this).error(it, "Error getting loyalty discount") }
          .map { it.toDiscountEntry() }

  /**
   * Same mapper as getLoyaltyPartners but a different endpoint, getAlliances, so both results
   * share the LoyaltyPartners shape.
   */
  override fun fetchPartners(): a0_2<LoyaltyPartners> =
      api.getAlliances()
          .doOnError { loggerOf(this).error("Error getting loyalty alliances") }
          .map { it.toLoyaltyPartners() }

  override fun fetchPartnerDetail(partnerSlug: String): a0_2<LoyaltyPartnerDetail> =
      api.getAllianceDetail(partnerSlug)
          .doOnError { loggerOf(this).error("Error getting loyalty alliance detail") }
          .map { it.toLoyaltyPartnerDetail() }
}
