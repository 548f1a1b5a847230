package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome

/**
 * The outcome of validating an ID: the result and the images of each side, and the data read.
 */
@Keep
class IdValidationResult {
    @JvmField var frontIdResult: Int = IdResults.RESULT_ERROR_UNKNOWN
    @JvmField var frontIdPath: String? = null
    @JvmField var frontIdBase64: String? = null
    @JvmField var backIdResult: Int = IdResults.RESULT_ERROR_UNKNOWN
    @JvmField var backIdPath: String? = null
    @JvmField var backIdBase64: String? = null
    @JvmField var idCategory: IdCategory? = null
    @JvmField var ocrData: IncodeWelcome.OCRData? = null

    override fun toString(): String =
        "IdValidationResult{frontIdResult=$frontIdResult, backIdResult=$backIdResult, idCategory=$idCategory}"
}
