/*
 * Holds a result code and two flags that default to false; no error is passed to BaseResult.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class QESResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val documentSigning: Boolean = false,
    @JvmField val resourcesNotFound: Boolean = false
) : BaseResult(resultCode) {

    /**
     * The text leaves out the result code.
     */
    override fun toString(): String =
        "QESResult{documentSigning=$documentSigning, resourcesNotFound='$resourcesNotFound'}"
}
