/*
 * Pairs a result code and optional error with an optional value string.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class QRScanResult @JvmOverloads constructor(
    resultCode: ResultCode, error: Throwable? = null,
    @JvmField val value: String? = null
) : BaseResult(resultCode, error) {

    /**
     * Shows only the value and result code, not the error.
     */
    override fun toString(): String =
        "QRScanResult{value='$value', resultCode=$resultCode}"
}
