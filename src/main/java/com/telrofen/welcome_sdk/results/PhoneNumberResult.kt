/*
 * Pairs a result code and optional error with an optional phone number string.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class PhoneNumberResult @JvmOverloads constructor(
    resultCode: ResultCode, error: Throwable? = null,
    @JvmField val phone: String? = null
) : BaseResult(resultCode, error) {

    /**
     * A null phone prints as 'null' inside the quotes.
     */
    override fun toString(): String = "PhoneNumberResult{phone='$phone', resultCode=$resultCode}"

}
