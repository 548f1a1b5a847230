/*
 * Holds a parsed price-drop push and builds its checkout deep link from group, expiry and stop
 * coordinates.
 */
package app.pricedrop3

import java.net.URLEncoder

class PriceDropNotificationModel(
    val userId: String,
    val groupId: String,
    val title: String,
    val message: String,
    val priceDropExpirationDate: String,
    val stops: List<PriceDropStop>,
) {
    fun buildCheckoutUrl(): String {
        // Throws IllegalArgumentException when there are fewer than two stops; the notifier then
        // shows nothing.
        require(stops.size >= 2) { "At least two stops (origin and destination) are required." }
        // Drops the origin and destination. With four stops this keeps indices 1 and 2; with two
        // stops it is empty, and the blank entry below is filtered out.
        val intermediateStops = stops.subList(1, stops.size - 1)
        val parameters =
            listOf(
                "group_id=$groupId",
                "price_drop_expiration=$priceDropExpirationDate",
                "first_stop=${stops.first().latitude},${stops.first().longitude}",
                "last_stop=${stops.last().latitude},${stops.last().longitude}",
                if (intermediateStops.isNotEmpty()) {
                    "intermediate_stops=${intermediateStops.joinToString("|") { stop -> "${stop.latitude},${stop.longitude}" }}"
                } else {
                    ""
                },
            ).filter { it.isNotEmpty() }
                .joinToString("&")
        // The whole joined string is encoded at once, so the separators are escaped as well: '&'
        // becomes %26, '=' becomes %3D, ',' becomes %2C and '|' becomes %7C.
        val encodedParameters = URLEncoder.encode(parameters, "utf-8")

        return "acme:///price-watcher-checkout?$encodedParameters"
    }
}
