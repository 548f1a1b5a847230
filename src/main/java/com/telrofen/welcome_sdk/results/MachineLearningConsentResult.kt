/*
 * Reports how a machine-learning consent step ended, with a ResultCode, an optional error, and a
 * success flag that defaults to false.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

@Keep
@StabilityInferred(parameters = 0)
class MachineLearningConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val isSuccess: Boolean = false
) : BaseResult(resultCode, error) {
    /**
     * Prints isSuccess under both the status and isSuccess keys, and leaves out error.
     */
    override fun toString(): String {
        return "MachineLearningConsentResult{" +
            "status=" + isSuccess +
            ", resultCode=" + resultCode +
            ", isSuccess=" + isSuccess +
            '}'
    }
}
