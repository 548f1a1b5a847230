/*
 * Pairs a base URL with a channel id, and compares by value as a data class.
 */
package app.lanvizo

data class ElteRoSettings(
    val baseUrl: String,
    val channelId: String,
)
