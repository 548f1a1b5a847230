package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IncodeWelcome

/**
 * Result of processing the captured ID on the server: the data read from it.
 */
@Keep
class IdProcessResult @JvmOverloads constructor(
    resultCode: ResultCode,
    val ocrData: IncodeWelcome.OCRData? = null,
    error: Throwable? = null
) : BaseResult(resultCode, error) {

    override fun toString(): String = "IdProcessResult{resultCode=$resultCode, ocrData=$ocrData}"
}
