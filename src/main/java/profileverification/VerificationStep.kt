/*
 * Describes one step of a verification flow: which step, what happened at it, and optional details
 * such as reason, user score, session id and payment method name, each null unless given.
 */
package profileverification

data class VerificationStep(
        val name: VerificationStepName,
        val type: VerificationStepType,
        val reason: String? = null,
        val userScore: String? = null,
        val sessionId: String? = null,
        val paymentMethodName: String? = null
) {
    /**
     * Most step strings carry a selfie_ prefix; the onboarding and screen steps do not.
     */
    enum class VerificationStepName(val step: String) {
        ONBOARDING("onboarding"),
        SETUP_SESSION("selfie_setup_session"),
        ID_SCAN_FRONT("selfie_id_scan_front"),
        ID_SCAN_BACK("selfie_id_scan_back"),
        PROCESS_ID("selfie_process_id"),
        FACE_SCAN("selfie_face_scan"),
        FACE_MATCH("selfie_face_match"),
        GET_USER_SCORE("selfie_get_user_score"),
        FINISH("selfie_finish"),
        UPLOAD_SCREEN("upload_screen"),
        ERROR_SCREEN("error_screen"),
        SUCCESS_SCREEN("success_screen")
    }

    /**
     * Outcome of a step, each with a lowercase string value.
     */
    enum class VerificationStepType(val type: String) {
        DISPLAY("display"),
        CANCEL("cancel"),
        SUCCESS("success"),
        ERROR("error")
    }
}
