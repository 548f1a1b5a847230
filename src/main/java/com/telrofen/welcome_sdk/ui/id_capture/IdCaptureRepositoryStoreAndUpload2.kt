/*
 * Implements a two-argument function that uploads the back side of an ID scan: it hands the
 * request to the repository's sendBackIdScan and returns the first ResponseIdScan emitted.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest

object IdCaptureRepositoryStoreAndUpload2 : Function2<IncodeWelcomeRepository, UploadIdScanRequest, ResponseIdScan> {
    // Call counters; the parity of their sums guards the upload branch
    private var callCounter = 1

    private var scanCounter = (callCounter + 9) % 128

    override fun invoke(repository: IncodeWelcomeRepository, request: UploadIdScanRequest): ResponseIdScan {
        val i = callCounter + 63
        scanCounter = i % 128
        if (i % 2 == 0) {
            // blockingFirst holds the calling thread until the repository emits, so this call
            // belongs off the UI thread.
            return repository.sendBackIdScan(request).blockingFirst()
        }
        val scan: ResponseIdScan = repository.sendBackIdScan(request).blockingFirst()
        throw NullPointerException()
    }
}
