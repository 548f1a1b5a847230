/*
 * Carries face match scores and flags, all supplied by the caller. isFaceMatched is its own
 * argument and is not derived from the confidence values. Each confidence defaults to -1.0 when
 * omitted, and @JvmOverloads lets Java drop trailing arguments in declaration order.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IdCategory

/**
 * Result of matching the selfie against the ID photo (and the NFC chip photo, when read).
 */
@Keep
class FaceMatchResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val idConfidence: Double = -1.0,
    @JvmField val faceConfidence: Double = -1.0,
    @JvmField val nfcSelfieConfidence: Double = -1.0,
    @JvmField val nfcIdConfidence: Double = -1.0,
    @JvmField val isFaceMatched: Boolean = false,
    @JvmField val idCategories: List<IdCategory> = emptyList(),
    @JvmField val isExistingUser: Boolean = false,
    @JvmField val existingInterviewId: String? = null,
    @JvmField val isNameMatched: Boolean = false
) : BaseResult(resultCode, error) {

    /**
     * Leaves out the NFC scores, idCategories, existingInterviewId and error.
     */
    override fun toString(): String =
        "FaceMatchResult{resultCode=$resultCode, faceMatched=$isFaceMatched, idConfidence=$idConfidence, " +
            "faceConfidence=$faceConfidence, nameMatched=$isNameMatched, existingUser=$isExistingUser}"
}
