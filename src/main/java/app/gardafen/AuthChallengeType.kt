/*
 * Lists the authentication challenge kinds with their lowercase string values, including an
 * unknown fallback.
 */
package app.gardafen

enum class AuthChallengeType(val value: String) {
    FINGERPRINT("fingerprint"),
    CHALLENGE("challenge"),
    UNKNOWN("unknown")
}
