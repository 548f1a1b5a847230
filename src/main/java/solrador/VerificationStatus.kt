/*
 * Verification outcomes, each carrying a lowercase snake_case statusName string.
 */
package solrador

enum class VerificationStatus(val statusName: String) {
    VERIFIED("verified"),
    NOT_VERIFIED("not_verified"),
    ERROR("error")
}
