/*
 * Wraps a generic IdScanResult as a BackIdScanResult and returns it under the BaseResult type, so
 * later code can tell back-side results apart from the front-side ones built by
 * IdCaptureRepositoryStoreAndUpload6.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BackIdScanResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResult

object IdCaptureRepositoryStoreAndUpload3 : Function1<IdScanResult, BaseResult> {
    // Call counters; the parity of their sums guards the result branch
    private var buildCounter = 0

    private var apiCounter = 1

    init {
        apiCounter = (buildCounter + 109) % 128
    }

    override fun invoke(result: IdScanResult): BaseResult {
        val backResult = BackIdScanResult(result)
        val i = buildCounter + 43
        apiCounter = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return backResult
    }
}
