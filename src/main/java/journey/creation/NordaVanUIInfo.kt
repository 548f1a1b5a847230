/*
 * Declares a read-only set of NordaVan details covering text, pricing, timing, tracking, payment
 * and compliance values. Implementers supply every value, and nothing here computes or checks
 * them. The nested TrackingInfo data class keeps its five fields private and exposes them through
 * getters.
 */
package journey.creation

import app.estimation.ComplianceInfo
import app.journey.state2.ServiceType
import com.cydaza.rider.domain.auction.AuctionConfig
import com.cydaza.rider.domain.estimate.EstimatedVehiclePaymentConfig
import com.cydaza.rider.domain.pricing.Breakdown
import com.cydaza.rider.domain.refinements.PopupDisplay

interface NordaVanUIInfo {

  /**
   * Only id, name, summaryDescription, serviceType, tracking, receivedAtLocalTime and the four
   * Boolean flags are non-null. Callers must handle null for every other member.
   */
  val id: String
  val name: String
  val description: String?
  val summaryTitle: String?
  val summaryImageUrl: String?
  val summaryDescription: String
  val priceDisclaimer: String?
  val auctionConfig: AuctionConfig?
  val serviceType: ServiceType
  val ttlInSeconds: Int?
  val freeTimeToCancelInSeconds: Int?
  val distanceFormatted: String?
  val formattedPrice: String?
  val finalPrice: Int?
  val priceBreakdowns: List<Breakdown>?
  val tracking: TrackingInfo
  val tagsName: List<String>?
  val receivedAtLocalTime: Long
  val popupDisplay: PopupDisplay?
  val currency: String?
  val groupId: String?
  val reserveMinTimeFromRequest: Long?
  val keepPriceRadio: Int?
  val paymentConfig: EstimatedVehiclePaymentConfig?
  val credit: Boolean
  val noisyPrice: Boolean
  val noisyOptimus: Boolean
  val hasSurge: Boolean
  val complianceInfo: ComplianceInfo?

  data class TrackingInfo(
    private val eta: String,
    private val totalPrice: Int?,
    private val currency: String?,
    private val surgeMultiplier: String?,
    private val surgeAmount: String?
  ) {
    // The fields are private, so these getters are the only read access. The generated copy and
    // equals still cover all five fields.
    fun getCurrency(): String? {
      return currency
    }

    fun getEta(): String {
      return eta
    }

    fun getSurgeAmount(): String? {
      return surgeAmount
    }

    fun getSurgeMultiplier(): String? {
      return surgeMultiplier
    }

    fun getTotalPrice(): Int? {
      return totalPrice
    }
  }
}
