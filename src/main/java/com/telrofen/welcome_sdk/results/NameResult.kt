/*
 * Pairs a result code and optional error with an optional name string.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class NameResult @JvmOverloads constructor(
    resultCode: ResultCode, error: Throwable? = null,
    @JvmField val name: String? = null
) :
    BaseResult(resultCode, error) {

    /**
     * The text leaves out the error.
     */
    override fun toString(): String = "NameResult{name='$name', resultCode=$resultCode}"

}
