package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Result of the e-mail module: the address the user gave and, on failure, why it wasn't added.
 */
@Keep
class EmailAddressResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val emailAddress: String? = null,
    throwable: Throwable? = null
) : BaseResult(resultCode, throwable) {

    override fun toString(): String = "EmailAddressResult{emailAddress='$emailAddress', resultCode=$resultCode}"
}
