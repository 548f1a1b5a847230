/*
 * Bundles the selfie module's outcome: the result code and error from BaseResult, confidence
 * scores each paired with a nullable verdict, image paths with plain and encrypted Base64 copies,
 * the attempt count and, for a face login, its outcome. Scores default to -1.0 and verdicts to
 * null, so a check whose values were never passed stands apart from one that scored 0.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Result of the selfie capture: how sure the checks of the face are, the images taken, and,
 * for a face login, the login's outcome.
 */
@Keep
class SelfieScanResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val deviceStats: DeviceStats? = null,
    @JvmField val spoofConfidence: Double = -1.0,
    @JvmField val isSpoofAttempt: Boolean? = null,
    @JvmField val maskConfidence: Double = -1.0,
    @JvmField val hasFaceMask: Boolean? = null,
    @JvmField val recognitionConfidence: Double = -1.0,
    @JvmField val isFaceMatched: Boolean? = null,
    @JvmField val fullFrameSelfieImgPath: String? = null,
    @JvmField val croppedSelfieImgPath: String? = null,
    @JvmField val attempts: Int = 0,
    @JvmField val fullFrameSelfieEncryptedBase64: String? = null,
    @JvmField val fullFrameSelfieBase64: String? = null,
    @JvmField val croppedSelfieEncryptedBase64: String? = null,
    @JvmField val croppedSelfieBase64: String? = null,
    @JvmField val faceLoginResult: FaceLoginResult? = null,
    @JvmField val sessionId: String? = null
) : BaseResult(resultCode, error) {

    /**
     * Only the code, verdicts and attempt count are printed; scores, paths and Base64 images stay
     * out of the text.
     */
    override fun toString(): String =
        "SelfieScanResult{resultCode=$resultCode, spoofAttempt=$isSpoofAttempt, faceMatched=$isFaceMatched, " +
            "hasFaceMask=$hasFaceMask, attempts=$attempts}"
}
