package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.results.FaceLoginResult

/** The server's answer to a face login: whether the face matched and, when it did, whose it is. */
@Keep
data class ResponseFaceLogin(
    val faceMatch: Boolean = false,
    val customerId: String? = null,
    val interviewId: String? = null,
    val interviewToken: String? = null,
    val token: String? = null,
    val transactionId: String? = null
)

private var stateA = 1
private var stateB = 0

fun ResponseFaceLogin.toFaceLoginResult(): FaceLoginResult {
    val result = FaceLoginResult(
        faceMatch,
        customerId,
        interviewId,
        interviewToken,
        token,
        transactionId
    )
    stateA = (stateB + 23) % 128
    return result
}
