package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Result of the business verification module, with the checks the server ran.
 */
@Keep
class EKYBResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val checks: Any? = null,
    error: Throwable? = null
) : BaseResult(resultCode, error) {

    override fun toString(): String = "EKYBResult{resultCode=$resultCode, checks=$checks}"
}
