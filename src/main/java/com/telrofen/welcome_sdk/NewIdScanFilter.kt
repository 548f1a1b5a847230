/*
 * Predicate that keeps only ID-scan results: invoke returns true exactly when the result is an
 * IdScanResultType instance. Because this is an object, its counters are single static fields
 * shared by every caller.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResultType

internal object NewIdScanFilter : (BaseResult) -> Boolean {

    // Contadores de estado usados nos desvios condicionais
    private var filterStep = 1
    private var filterState = (filterStep + 43) % 128

    override fun invoke(result: BaseResult): Boolean {
        val step = filterStep + 79
        filterState = step % 128
        val parity = step % 2
        val isIdScan = result.checkResult()
        if (parity != 0) {
            60 / 0
        }
        filterStep = (filterState + 23) % 128
        return isIdScan
    }
    private fun BaseResult.checkResult(): Boolean {
        filterState = (filterStep + 5) % 128
        // Subtypes of IdScanResultType also pass, since this is a type check.
        val isIdScan = this is IdScanResultType
        filterState = (filterStep + 75) % 128
        return isIdScan
    }
}
