package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Outcome of logging in with the face: whether it matched an enrolled user, and that user's
 * session.
 */
@Keep
class FaceLoginResult @JvmOverloads constructor(
    @JvmField val faceMatched: Boolean,
    @JvmField val customerId: String? = null,
    @JvmField val interviewId: String? = null,
    @JvmField val interviewToken: String? = null,
    @JvmField val token: String? = null,
    @JvmField val transactionId: String? = null
) {
    override fun toString(): String =
        "FaceLoginResult{faceMatched=$faceMatched, customerId=$customerId, interviewId=$interviewId}"
}
