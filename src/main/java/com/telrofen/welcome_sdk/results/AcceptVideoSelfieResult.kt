package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Result of the accept video selfie screen.
 */
@Keep
class AcceptVideoSelfieResult @JvmOverloads constructor(resultCode: ResultCode, error: Throwable? = null) :
    BaseResult(resultCode, error) {

    override fun toString(): String = "AcceptVideoSelfieResult{resultCode=$resultCode}"
}
