/*
 * Holds one estimated ride product and exposes it through the NordaVanUIInfo interface by deriving
 * summary, price and tracking values from its constructor fields. Most derived members are getters
 * that are recomputed on every read, while tracking is built once when the object is constructed.
 * The price fields resolve through fallback chains, so a missing price object yields null prices
 * rather than an error.
 */
package com.cydaza.rider.domain.estimate

import app.estimation.ComplianceInfo
import app.journey.state2.ServiceType
import com.cydaza.rider.domain.auction.AuctionConfig
import com.cydaza.rider.domain.pricing.Breakdown
import com.cydaza.rider.domain.refinements.PopupDisplay
import com.cydaza.rider.domain.utils.DontObfuscate
import journey.creation.NordaVanUIInfo

@DontObfuscate
data class EstimatedProduct(
  override val auctionConfig: AuctionConfig?,
  val lanmeRoText: String?,
  override val credit: Boolean,
  override val complianceInfo: ComplianceInfo?,
  override val description: String,
  override val priceDisclaimer: String?,
  val disclaimerInfo: EstimatedDisclaimerInfo?,
  override val distanceFormatted: String?,
  val etaInSeconds: Long,
  val etaForTracking: String,
  override val freeTimeToCancelInSeconds: Int?,
  override val groupId: String?,
  override val hasSurge: Boolean,
  val icon: EstimatedVehicleIcons?,
  override val id: String,
  override val keepPriceRadio: Int?,
  override val name: String,
  override val noisyPrice: Boolean,
  override val noisyOptimus: Boolean,
  override val paymentConfig: EstimatedVehiclePaymentConfig?,
  override val popupDisplay: PopupDisplay?,
  val price: EstimatedProductPrice?,
  override val receivedAtLocalTime: Long,
  override val serviceType: ServiceType,
  val subtitle: EstimatedProductSubtitle,
  val slug: String?,
  val tag: Tag?,
  override val ttlInSeconds: Int?,
  val infoForTracking: EstimatedVehicleTypeSurgeTracking?,
  val onboardingKey: String?,
  override val reserveMinTimeFromRequest: Long?,
) : NordaVanUIInfo {

  override val summaryTitle: String
    get() = name

  override val summaryDescription: String
    get() = subtitle.selected.text

  /**
   * A missing icon or a missing default image both become an empty string, because the interface
   * requires a non-null value.
   */
  override val summaryImageUrl: String
    get() = icon?.default.orEmpty()

  override val tagsName: List<String>?
    get() = tag?.text?.let { listOf(it) }

  /**
   * Takes the first non-null value in the chain. For example, with a Total breakdown of 1200 and
   * rawPriceWithDiscount of 1000 the result is 1200. With no Total breakdown it is 1000. With no
   * price at all it is null.
   */
  override val finalPrice: Int?
    get() = getTotalPriceFromBreakdowns() ?: price?.rawPriceWithDiscount ?: price?.totalForTracking

  /**
   * Uses the discounted text when present and falls back to the base text only when the discounted
   * text is null.
   */
  override val formattedPrice: String?
    get() = price?.formattedPriceWithDiscount ?: price?.formattedBasePrice

  override val currency: String?
    get() = price?.currency

  override val priceBreakdowns: List<Breakdown>?
    get() = price?.breakdowns

  /**
   * This is a stored value rather than a getter, so it is computed once from etaForTracking and
   * infoForTracking when the object is constructed.
   */
  override val tracking: NordaVanUIInfo.TrackingInfo =
    NordaVanUIInfo.TrackingInfo(
      eta = etaForTracking,
      totalPrice = infoForTracking?.totalPriceEstimation,
      currency = infoForTracking?.currency,
      surgeMultiplier = infoForTracking?.surgeMultiplier,
      surgeAmount = infoForTracking?.surgeAmount,
    )

  /**
   * Only the first breakdown whose kind is SupplementType.Total counts, and any later Total
   * entries are ignored. The result is null when price, breakdowns or a matching entry is absent.
   */
  private fun getTotalPriceFromBreakdowns(): Int? =
    price?.breakdowns?.firstOrNull { it.kind is SupplementType.Total }?.amount

  /**
   * Any non-null auctionConfig marks the product as an auction product, whatever that config
   * contains.
   */
  val isAuctionProduct: Boolean
    get() = auctionConfig != null
}
