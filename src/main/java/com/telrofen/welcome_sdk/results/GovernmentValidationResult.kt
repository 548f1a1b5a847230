/*
 * Carries how the government validation module ended, any error, and whether the validation
 * passed.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Result of the government validation module.
 */
@Keep
class GovernmentValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val isValid: Boolean = false
) : BaseResult(resultCode, error) {

    /**
     * isValid defaults to false, so an error result prints valid=false.
     */
    override fun toString(): String = "GovernmentValidationResult{resultCode=$resultCode, valid=$isValid}"
}
