package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Result of the antifraud module, with the experiment groups the user was assigned to.
 */
@Keep
class AntifraudResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val exposureAssignments: Any? = null,
    error: Throwable? = null
) : BaseResult(resultCode, error) {

    override fun toString(): String = "AntifraudResult{resultCode=$resultCode}"
}
