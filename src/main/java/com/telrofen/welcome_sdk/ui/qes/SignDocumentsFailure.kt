/*
 * Reports a signing failure by passing an ERROR QESResult with false to the model's onResult
 * through invokeWithDelay.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.results.QESResult
import com.telrofen.welcome_sdk.results.ResultCode

internal class SignDocumentsFailure(private val model: QESViewModel) {

    suspend fun notifyFailure() {
        model.invokeWithDelay(model.onResult, QESResult(ResultCode.ERROR, false))
    }
}
