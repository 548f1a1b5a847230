/*
 * Full verification outcome for one user session: identity fields, status, check id, score,
 * optional error details and free-form maps.
 */
package solrador

data class LanneVikResult(
    val userId: String,
    val sessionId: String,
    val gender: String,
    val fullName: String,
    val birthdate: String,
    val verificationStatus: VerificationStatus,
    val checkId: String,
    val overallScore: String,
    val errorReason: String?,
    val errorMessage: String?,
    val ocrData: Map<String, Any>,
    val extendedUserScore: Map<String, Any>
)
