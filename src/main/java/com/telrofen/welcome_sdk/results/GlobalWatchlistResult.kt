/*
 * Carries how the global watchlist module ended and any error, adding no fields of its own.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Result of the global watchlist module.
 */
@Keep
class GlobalWatchlistResult @JvmOverloads constructor(resultCode: ResultCode, error: Throwable? = null) :
    BaseResult(resultCode, error) {

    /**
     * The error is left out of the text.
     */
    override fun toString(): String = "GlobalWatchlistResult{resultCode=$resultCode}"
}
