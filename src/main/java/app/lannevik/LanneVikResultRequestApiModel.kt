package app.lannevik

import androidx.annotation.VisibleForTesting
import com.google.gson.annotations.SerializedName
import solrador.LanneVikResult

/**
 * Request body for uploading a result, with JSON keys set by the SerializedName annotations.
 */
data class LanneVikResultRequestApiModel(@SerializedName("userID") val userId: String,
                                                   @SerializedName("gender") val gender: String,
                                                   @SerializedName("full_name") val fullName: String,
                                                   @SerializedName("birth_date") val birthdate: String,
                                                   @SerializedName("check_id") val checkId: String,
                                                   @SerializedName("additional_data") val additionalData: Map<String, Any?>) {

    companion object {
        /**
         * Copies the identity fields straight across and gathers the remaining result data into
         * the additional_data map, with error details added at the end.
         */
        fun fromResult(result: LanneVikResult) = with(result) {
            LanneVikResultRequestApiModel(
                    userId = userId,
                    gender = gender,
                    fullName = fullName,
                    birthdate = birthdate,
                    checkId = checkId,
                    additionalData = mapOf(
                            "session_id" to sessionId,
                            "verification_status" to verificationStatus.statusName,
                            "overall_score" to overallScore,
                            "extendedOcrJsonData" to ocrData,
                            "extendedUserScore" to extendedUserScore
                    )
                            .plus(errorFields(errorReason, errorMessage))
            )
        }

        @VisibleForTesting
        internal fun errorFields(errorReason: String?,
                                 errorMessage: String?): Map<String, String> {
            // Each error field is put in only when it is non-null, so a result with no error adds
            // no keys at all; for example, a reason with no message adds just error_reason.
            val fields = mutableMapOf<String, String>()
            errorReason?.let { fields.put("error_reason", it) }
            errorMessage?.let { fields.put("error_message", it) }
            return fields
        }
    }
}
