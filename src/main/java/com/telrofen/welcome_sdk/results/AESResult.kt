/*
 * Result with a success flag. @JvmOverloads lets Java omit the trailing isSuccess and error, which
 * default to false and null.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Result of the advanced electronic signature module.
 */
@Keep
class AESResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val isSuccess: Boolean = false,
    error: Throwable? = null
) : BaseResult(resultCode, error) {

    override fun toString(): String = "AESResult{resultCode=$resultCode, success=$isSuccess}"
}
