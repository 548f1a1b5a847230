package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.results.FaceLoginResult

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
