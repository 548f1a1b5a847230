/*
 * Holds a result code, an optional error and a success flag that defaults to false, passing the
 * code and error to BaseResult.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class UserConsentResult @JvmOverloads constructor(resultCode: ResultCode,
                                                  error: Throwable? = null,
                                                  @JvmField val isSuccess: Boolean = false) : BaseResult(resultCode, error) {

    /**
     * Prints the flag under the key success and leaves out the error.
     */
    override fun toString(): String {
        return "UserConsentResult{" +
                "success=" + isSuccess +
                ", resultCode=" + resultCode +
                '}'.toString()
    }
}
