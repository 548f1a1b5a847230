/*
 * Holds a result code, an optional error and an optional signature path, passing the code and
 * error on to BaseResult.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class SignatureFormResult @JvmOverloads constructor(resultCode: ResultCode,
                                                    error: Throwable? = null,
                                                    @JvmField val signaturePath: String? = null) : BaseResult(resultCode, error) {

    /**
     * Prints only the path and result code, so the error never shows in the text.
     */
    override fun toString(): String {
        return "SignatureFormResult{" +
                "signaturePath='" + signaturePath + '\''.toString() +
                ", resultCode=" + resultCode +
                '}'.toString()
    }
}
