package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * Result of the dynamic forms module: how it ended, the error met while sending the answers (if
 * any), and the answers given.
 */
@Keep
class DynamicFormsResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val answers: List<DynamicFormQuestionnaireModel> = emptyList()
) : BaseResult(resultCode, error) {

    override fun toString(): String = "DynamicFormsResult{resultCode=$resultCode, answers=$answers}"
}
