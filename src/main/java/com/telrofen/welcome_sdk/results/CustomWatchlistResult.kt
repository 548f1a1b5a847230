/*
 * Result with a success flag placed before error. From Java, new CustomWatchlistResult(code) gives
 * false and null.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Result of the custom watchlist module.
 */
@Keep
class CustomWatchlistResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val isSuccess: Boolean = false,
    error: Throwable? = null
) : BaseResult(resultCode, error) {

    override fun toString(): String = "CustomWatchlistResult{resultCode=$resultCode, success=$isSuccess}"
}
