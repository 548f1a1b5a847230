/*
 * Turns the raw strings and params used by the loyalty API into domain enums and request models.
 * Each parser matches exact, case-sensitive values against the private constants below, and they
 * differ on unknown input: level and benefit give null, partner type and ToS type fall back to a
 * default with a warning, and discount state throws.
 */
package app.loyalty5

import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerType
import com.cydaza.rider.domain.loyalty.model.LoyaltyToSType
import loyalty4.DiscountState
import loyalty4.LinkAccountParams as LoyaltyClaimParams
import logging3.loggerOf

/**
 * The receiver may itself be null; null and any unmatched value such as "Gold" both give null,
 * with nothing logged.
 */
internal fun String?.toLevel(): LoyaltyLevel? = when (this) {
  LEVEL_BRONZE -> LoyaltyLevel.BRONZE
  LEVEL_SILVER -> LoyaltyLevel.SILVER
  LEVEL_GOLD -> LoyaltyLevel.GOLD
  else -> null
}

/**
 * An unknown type such as "voucher" is logged and treated as CODE, so parsing never fails here.
 */
internal fun String.toPartnerType(): LoyaltyPartnerType = when (this) {
  PARTNER_TYPE_QR -> LoyaltyPartnerType.QR
  PARTNER_TYPE_CODE -> LoyaltyPartnerType.CODE
  PARTNER_TYPE_LINK -> LoyaltyPartnerType.LINK
  PARTNER_TYPE_DISCOUNT -> LoyaltyPartnerType.DISCOUNT
  PARTNER_TYPE_CODE_PER_CLAIM -> LoyaltyPartnerType.CODE_PER_CLAIM
  else -> {
    loggerOf(this).warn("Unknown loyalty partner type: $this")
    LoyaltyPartnerType.CODE
  }
}

internal fun String.toToSType(): LoyaltyToSType = when (this) {
  TOS_TYPE_TEXT -> LoyaltyToSType.TEXT
  TOS_TYPE_LINK -> LoyaltyToSType.LINK
  else -> {
    loggerOf(this).warn("Unknown loyalty tos type: $this")
    LoyaltyToSType.TEXT
  }
}

/**
 * Unknown benefits are logged and yield null, leaving callers to handle the gap.
 */
internal fun String.toBenefit(): LoyaltyBenefit? = when (this) {
  BENEFIT_DISCOUNT -> LoyaltyBenefit.DISCOUNT
  BENEFIT_CREDIT -> LoyaltyBenefit.CREDIT
  BENEFIT_PARTNERSHIPS -> LoyaltyBenefit.PARTNERSHIPS
  BENEFIT_ALLIANCES -> LoyaltyBenefit.ALLIANCES
  BENEFIT_PREMIUM_DRIVERS -> LoyaltyBenefit.PREMIUM_DRIVERS
  BENEFIT_PRIORITY_PASS -> LoyaltyBenefit.PRIORITY_PASS
  BENEFIT_PREMIUM_SUPPORT -> LoyaltyBenefit.PREMIUM_SUPPORT
  else -> {
    loggerOf(this).warn("Unknown loyalty benefit: $this")
    null
  }
}

/**
 * The only parser that throws; inside an Rx map the IllegalArgumentException would end the stream
 * with an error.
 */
internal fun String.toDiscountState(): DiscountState = when (this) {
  DISCOUNT_STATE_AVAILABLE -> DiscountState.AVAILABLE
  DISCOUNT_STATE_CLAIMED -> DiscountState.CLAIMED
  DISCOUNT_STATE_USED -> DiscountState.USED
  else -> {
    loggerOf(this).error("Unknown loyalty discount state: $this")
    throw IllegalArgumentException("Unknown loyalty discount state: $this")
  }
}

/**
 * The when has no else, so it must cover every LoyaltyClaimParams subtype; Discount("d1") gives
 * DiscountProductApiModel("d1", null).
 */
internal fun LoyaltyClaimParams.toRequestModel(): DiscountProductApiModel = when (this) {
  is LoyaltyClaimParams.Discount -> DiscountProductApiModel(discountId, null)
  is LoyaltyClaimParams.Product -> DiscountProductApiModel(null, productId)
}

private const val LEVEL_SILVER = "silver"
private const val LEVEL_GOLD = "gold"
private const val LEVEL_BRONZE = "bronze"

/**
 * "discount" appears here and as a partner type; the two parsers are separate, so the values do
 * not clash.
 */
private const val BENEFIT_DISCOUNT = "discount"
private const val BENEFIT_CREDIT = "credit"
private const val BENEFIT_PARTNERSHIPS = "partnerships"
private const val BENEFIT_ALLIANCES = "alliances"
private const val BENEFIT_PREMIUM_DRIVERS = "premium_drivers"
private const val BENEFIT_PRIORITY_PASS = "priority_pass"
private const val BENEFIT_PREMIUM_SUPPORT = "premium_support"

private const val DISCOUNT_STATE_CLAIMED = "claimed"
private const val DISCOUNT_STATE_AVAILABLE = "available"
private const val DISCOUNT_STATE_USED = "used"

private const val PARTNER_TYPE_QR = "qr"
private const val PARTNER_TYPE_CODE = "code"
private const val PARTNER_TYPE_LINK = "link"
private const val PARTNER_TYPE_DISCOUNT = "discount"
private const val PARTNER_TYPE_CODE_PER_CLAIM = "code_per_claim"

private const val TOS_TYPE_LINK = "link"
private const val TOS_TYPE_TEXT = "text"
