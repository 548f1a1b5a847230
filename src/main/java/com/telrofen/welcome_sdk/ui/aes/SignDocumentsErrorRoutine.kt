/*
 * Sends an ERROR AESResult to the model's onResult through invokeWithDelay; run is suspend, so
 * callers need a coroutine.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode

internal class SignDocumentsErrorRoutine(private val model: AESViewModel) {
    suspend fun run() {
        model.invokeWithDelay(model.onResult, AESResult(ResultCode.ERROR, false))
    }
}
