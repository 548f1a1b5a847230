/*
 * Result with a success flag placed after error, so a Java caller passes error, or null, before
 * isSuccess. The two default to null and false.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Result of the combined consent module.
 */
@Keep
class CombinedConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val isSuccess: Boolean = false
) : BaseResult(resultCode, error) {

    override fun toString(): String = "CombinedConsentResult{resultCode=$resultCode, success=$isSuccess}"
}
