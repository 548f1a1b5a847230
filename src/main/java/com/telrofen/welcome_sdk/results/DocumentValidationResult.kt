package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IncodeWelcome

/**
 * Result of capturing a document: where the captured file is and what kind of file it is.
 */
@Keep
class DocumentValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField var documentPath: String? = null,
    @JvmField var mimeType: String? = null
) : BaseResult(resultCode, error) {

    /** Address read from the validated document (for example a proof of address), when it has one. */
    @JvmField
    var addressFields: IncodeWelcome.AddressFields? = null

    fun setResult(resultCode: ResultCode) {
        this.resultCode = resultCode
    }

    override fun toString(): String =
        "DocumentValidationResult{resultCode=$resultCode, documentPath=$documentPath, mimeType=$mimeType}"
}
