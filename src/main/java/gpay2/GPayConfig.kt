/*
 * Payment configuration: accepted auth methods, card networks and an enabled flag.
 */
package gpay2

data class GPayConfig(
    val allowedAuthMethods: List<String>,
    val allowedCardNetworks: List<String>,
    val enabled: Boolean,
)
