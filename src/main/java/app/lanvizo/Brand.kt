/*
 * Holds a brand's channel id, subdomain and host mapping as immutable strings.
 */
package app.lanvizo

data class Brand(
    val channelId: String,
    val subdomain: String,
    val hostMapping: String,
)
