/*
 * Names an SCA step, each with a lowercase string value.
 */
package adyen

enum class ScaAuthMethod(val value: String) {
    FINGERPRINT(value = "fingerprint"),
    CHALLENGE(value = "challenge"),
    UNKNOWN(value = "unknown")
}
