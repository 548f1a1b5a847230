package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Result of the approval module: whether the onboarding was approved and for whom.
 */
@Keep
class ApproveResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val isSuccess: Boolean = false,
    @JvmField val uuid: String? = null,
    @JvmField val interviewId: String? = null,
    error: Throwable? = null
) : BaseResult(resultCode, error) {

    override fun toString(): String =
        "ApproveResult{resultCode=$resultCode, success=$isSuccess, uuid=$uuid, interviewId=$interviewId}"
}
