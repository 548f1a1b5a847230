/*
 * Wraps a generic IdScanResult as a FrontIdScanResult and returns it under the BaseResult type,
 * the front-side counterpart of IdCaptureRepositoryStoreAndUpload3, so later code can tell which
 * document side a result belongs to.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanResult

object IdCaptureRepositoryStoreAndUpload6 : Function1<IdScanResult, BaseResult> {
    // Call counters; the parity of their sums guards the result branch
    private var apiCounter = 0

    private var counter = 1

    init {
        val i = apiCounter + 9
        counter = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(result: IdScanResult): BaseResult {
        val frontResult = FrontIdScanResult(result)
        val i = apiCounter + 101
        counter = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return frontResult
    }
}
