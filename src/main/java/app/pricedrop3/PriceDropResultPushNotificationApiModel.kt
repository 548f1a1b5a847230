/*
 * Turns a raw push data map into a typed model, then into the notification model. Returns null
 * only for other event types or for stops JSON that fails to decode.
 */
package app.pricedrop3

import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

data class PriceDropResultPushNotificationApiModel(
    private val userId: String,
    private val title: String,
    private val body: String,
    private val groupId: String,
    private val priceDropExpirationDate: String,
    private val stops: List<PriceDropStop>,
) {
    fun toNotificationModel(): PriceDropNotificationModel =
        PriceDropNotificationModel(userId, groupId, title, body, priceDropExpirationDate, stops)

    companion object {
        fun parsePayload(payload: Map<String, String>): PriceDropResultPushNotificationApiModel? {
            // Substring match, so any event name containing this text passes. Missing text fields
            // become empty strings instead of rejecting the payload.
            if (!payload["event"].orEmpty().contains("estimate_price_drop")) return null

            return try {
                PriceDropResultPushNotificationApiModel(
                    payload["user_id"].orEmpty(),
                    payload["title"].orEmpty(),
                    payload["body"].orEmpty(),
                    payload["estimation_group_id"].orEmpty(),
                    payload["price_drop_expiration"].orEmpty(),
                    Json.decodeFromString<List<PriceDropStop>>(payload["stops"].orEmpty()),
                )
            } catch (e: SerializationException) {
                // Only a stops decoding failure lands here; the plain string fields cannot fail.
                null
            }
        }
    }
}
