/*
 * Pairs each failure case with a fixed snake_case code held in reason.
 */
package app.solrador

enum class FailureReason(val reason: String) {
    EXTERNAL_PROVIDER_DENIED("external_provider_denial"),
    EXTERNAL_PROVIDER_ERROR("external_provider_fail"),
    UPLOAD_RESULT_FAILED("upload_result_fail")
}
