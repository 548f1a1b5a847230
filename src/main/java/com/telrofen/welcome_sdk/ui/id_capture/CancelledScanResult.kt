/*
 * Supplies, as a no-argument function, the result reported when the user cancels an ID scan: an
 * IdScanCompleted carrying ResultCode.USER_CANCELLED. Two counters, kept modulo 128, change on
 * every call and choose which branch invoke takes.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode

internal object CancelledScanResult : () -> BaseResult {

    private var createSeed = 1
    private var invokeSeed = (createSeed + 117) % 128

    override fun invoke(): BaseResult {
        val seed = createSeed + 79
        invokeSeed = seed % 128
        if (seed % 2 != 0) {
            createResult()
            throw NullPointerException()
        }
        return createResult()
    }

    fun createResult(): BaseResult = IdScanCompleted(ResultCode.USER_CANCELLED).also {
        createSeed = (invokeSeed + 57) % 128
    }
}
