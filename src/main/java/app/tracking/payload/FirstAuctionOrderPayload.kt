/*
 * Bundles three integer prices, a currency string, a timestamp, and journey and user IDs into one
 * DomainModel record.
 */
package app.tracking.payload

import analytics.DomainModel
import java.util.Date

data class FirstAuctionOrderPayload(
    val minPrice: Int,
    val recommendedPrice: Int,
    val basePrice: Int,
    val timestamp: Date,
    val journeyId: String,
    val userId: String,
    val currency: String
) : DomainModel
