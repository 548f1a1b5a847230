/*
 * Payload for one profile verification event, combining check, user, country and region
 * identifiers with the method and step; each method carries a lowercase string value.
 */
package profileverification

data class ProfileVerificationEvent(
        val checkId: String,
        val userId: String,
        val country: String,
        val regionId: String,
        val methodName: VerificationMethod,
        val step: VerificationStep
) {
    enum class VerificationMethod(val method: String) {
        SELFIE("selfie"),
        PAYMENT_METHOD("payment_method")
    }
}
