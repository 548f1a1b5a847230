/*
 * Collects one capture session's results and turns them into an immutable record through a mutable
 * Builder. Setters and addStep calls fill the builder as the session goes on. applyUserScore maps
 * a provider UserScoreResult onto the score, status and denial fields. build copies the current
 * state into a result and replaces any unset string with an empty one. The builder keeps its state
 * across build calls until reset, so each build reflects everything set so far, and stepsDone is
 * copied so later additions do not change results already built.
 */
package app.selfie.verification

import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus
import com.telrofen.welcome_sdk.results.UserScoreResult
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

data class LanneVikCaptureResult(
    val sessionId: String,
    val gender: String,
    val fullName: String,
    val birthdate: String,
    val ocrData: Map<String, Any>,
    val extendedUserScore: Map<String, Any>,
    val resultScore: String,
    val faceMatch: Boolean,
    val nameMatch: Boolean,
    val resultStatus: VerificationStatus,
    val denialReason: ExternalProviderDenialReason?,
    val stepsDone: Set<SelfieStep>,
) {
    /**
     * String fields stay null until set and become empty strings in build, booleans default to
     * false, and the status defaults to UNKNOWN.
     */
    class Builder {
        private var sessionId: String? = null
        private var gender: String? = null
        private var fullName: String? = null
        private var birthdate: String? = null
        private var faceMatch: Boolean = false
        private var nameMatch: Boolean = false
        private var resultScore: String? = null
        private var denialReason: ExternalProviderDenialReason? = null
        private var ocrData: Map<String, Any> = emptyMap()
        private var extendedUserScore: Map<String, Any> = emptyMap()
        private var resultStatus: VerificationStatus = VerificationStatus.UNKNOWN
        /**
         * LinkedHashSet keeps steps in the order they were first added and ignores repeats; adding
         * FACE_SCAN twice leaves one entry at its first position.
         */
        private val stepsDone: MutableSet<SelfieStep> = LinkedHashSet()

        fun setSessionId(sessionId: String) = also { it.sessionId = sessionId }
        fun setGender(gender: String) = also { it.gender = gender }
        fun setFullName(fullName: String) = also { it.fullName = fullName }
        fun setBirthdate(birthdate: String) = also { it.birthdate = birthdate }
        fun setOcrData(ocrData: Map<String, Any>) = also { it.ocrData = ocrData }
        fun setExtendedUserScore(extendedUserScore: Map<String, Any>) = also { it.extendedUserScore = extendedUserScore }
        fun setResultScore(resultScore: String) = also { it.resultScore = resultScore }
        fun setFaceMatch(faceMatch: Boolean) = also { it.faceMatch = faceMatch }
        fun setNameMatch(nameMatch: Boolean) = also { it.nameMatch = nameMatch }
        fun setResultStatus(verificationStatus: VerificationStatus) = also { it.resultStatus = verificationStatus }
        fun setDenialReason(denialReason: ExternalProviderDenialReason?) = also { it.denialReason = denialReason }

        /**
         * Turns epoch milliseconds into a yyyy-MM-dd string, so 0 becomes 1970-01-01. A new
         * formatter is created on every call.
         */
        fun setBirthdateFromMillis(birthdate: Long) = also {
            val birthdateFormatter = SimpleDateFormat("yyyy-MM-dd").apply {
                timeZone = TimeZone.getTimeZone("UTC") // format in UTC, not in the device's local time zone
            }
            this.birthdate = birthdateFormatter.format(Date(birthdate))
        }

        fun addStep(step: SelfieStep) = also { stepsDone.add(step) }
        fun addSteps(steps: List<SelfieStep>) = also { stepsDone.addAll(steps) }
        /**
         * The extended score JSON text is flattened one level: each top-level key maps to its raw
         * value, so nested objects stay as JSONObject values. Malformed text makes the JSONObject
         * constructor throw. A null result gives an empty map, an empty score, UNKNOWN status and
         * a null denial reason.
         */
        fun applyUserScore(result: UserScoreResult?) = also {
            setExtendedUserScore(result?.extendedUserScoreJsonData?.let { JSONObject(it) }?.let { json -> json.keys().asSequence().associateWith { json.get(it) } }.orEmpty())
            setResultScore(result?.overallScore.orEmpty())
            setResultStatus(result?.overallStatus.toResultStatus())
            // Any status other than OK, including WARN, MANUAL and a missing status, produces a
            // denial reason built from the three sub-results.
            setDenialReason(
                when (result?.overallStatus) {
                    ResultsStatus.OK -> null
                    else -> result?.toDenialReason()
                }
            )
        }

        /**
         * The two maps are passed through as given; only the strings and the step set are
         * normalised.
         */
        fun build() = LanneVikCaptureResult(
            sessionId = sessionId.orEmpty(),
            gender = gender.orEmpty(),
            fullName = fullName.orEmpty(),
            birthdate = birthdate.orEmpty(),
            ocrData = ocrData,
            extendedUserScore = extendedUserScore,
            resultScore = resultScore.orEmpty(),
            faceMatch = faceMatch,
            nameMatch = nameMatch,
            resultStatus = resultStatus,
            denialReason = denialReason,
            stepsDone = stepsDone.toSet(),
        )

        /**
         * Sets every field back to the defaults a new builder starts with, so one builder can be
         * reused for another session.
         */
        fun reset() {
            sessionId = null
            gender = null
            fullName = null
            birthdate = null
            ocrData = emptyMap()
            faceMatch = false
            nameMatch = false
            extendedUserScore = emptyMap()
            resultScore = null
            resultStatus = VerificationStatus.UNKNOWN
            denialReason = null
            stepsDone.clear()
        }

        /**
         * A check counts as failed when its sub-result is missing or its overallStatusIsPositive
         * is not true, so a null sub-result reads as failed.
         */
        fun UserScoreResult.toDenialReason() = ExternalProviderDenialReason(
            idVerificationFailed = idVerificationResults?.overallStatusIsPositive != true,
            livenessCheckFailed = livenessCheckResults?.overallStatusIsPositive != true,
            facialRecognitionFailed = facialRecognitionResults?.overallStatusIsPositive != true,
        )

        /**
         * Maps each provider status onto the VerificationStatus of the same name and treats a
         * missing status as UNKNOWN.
         */
        fun ResultsStatus?.toResultStatus() = when (this) {
            null -> VerificationStatus.UNKNOWN
            ResultsStatus.OK -> VerificationStatus.OK
            ResultsStatus.WARN -> VerificationStatus.WARN
            ResultsStatus.FAIL -> VerificationStatus.FAIL
            ResultsStatus.UNKNOWN -> VerificationStatus.UNKNOWN
            ResultsStatus.MANUAL -> VerificationStatus.MANUAL
        }
    }

    companion object {
        /**
         * Holds the same values that build() returns on a fresh builder.
         */
        val EMPTY = LanneVikCaptureResult(
            sessionId = "",
            gender = "",
            fullName = "",
            birthdate = "",
            ocrData = emptyMap(),
            extendedUserScore = emptyMap(),
            resultScore = "",
            faceMatch = false,
            nameMatch = false,
            resultStatus = VerificationStatus.UNKNOWN,
            denialReason = null,
            stepsDone = emptySet()
        )
    }
}
