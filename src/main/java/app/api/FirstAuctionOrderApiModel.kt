/*
 * Builds the analytics payload for a first auction order from a FirstAuctionOrderPayload. It
 * carries the minimum, recommended and first-offer prices together with the journey, user and
 * currency. The timestamp is formatted to a string before serialization, and any other payload
 * type is rejected.
 */
package app.api

import analytics.DomainModel
import analytics.impl.ApiModel
import app.tracking.payload.FirstAuctionOrderPayload
import app.util.DateFormatter.formatTimestamp as formatOrderTimestamp
import com.google.gson.annotations.SerializedName

/**
 * basePrice is sent under first_offer_price and recommendedPrice under recommended_auction_price,
 * so these JSON keys do not follow the Kotlin names.
 */
data class FirstAuctionOrderApiModel(
        @SerializedName("min_price") private val minPrice: Int,
        @SerializedName("recommended_auction_price") private val recommendedPrice: Int,
        @SerializedName("first_offer_price") private val basePrice: Int,
        @SerializedName("timestamp") private val timestamp: String,
        @SerializedName("journey_id") private val journeyId: String,
        @SerializedName("user_id") private val userId: String,
        @SerializedName("currency") private val currency: String
) : ApiModel {
  companion object {
    fun fromDomainModel(domainModel: DomainModel?): ApiModel =
            if (domainModel is FirstAuctionOrderPayload) {
              FirstAuctionOrderApiModel(
                      domainModel.minPrice,
                      domainModel.recommendedPrice,
                      domainModel.basePrice,
                      formatOrderTimestamp(domainModel.timestamp),
                      domainModel.journeyId,
                      domainModel.userId,
                      domainModel.currency
              )
            } else {
              // Reached for null or for any DomainModel that is not a FirstAuctionOrderPayload.
              throw IllegalArgumentException("incorrect domain model")
            }
  }

  override fun toString(): String {
    return "FirstAuctionOrderApiModel(minPrice=$minPrice, recommendedPrice=$recommendedPrice, basePrice=$basePrice, timestamp=$timestamp, journeyId=$journeyId, userId=$userId, currency=$currency)"
  }
}
