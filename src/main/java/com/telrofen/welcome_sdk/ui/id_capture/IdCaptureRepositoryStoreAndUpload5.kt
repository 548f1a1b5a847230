/*
 * Implements a two-argument function that uploads the front side of an ID scan, the counterpart of
 * IdCaptureRepositoryStoreAndUpload2: the request goes to the repository's sendFrontIdScan, and
 * the first ResponseIdScan emitted is returned.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest

object IdCaptureRepositoryStoreAndUpload5 : Function2<IncodeWelcomeRepository, UploadIdScanRequest, ResponseIdScan> {
    // Call counters; the parity of their sums guards the upload branch
    private var scanCounter = 0

    private var apiCounter = 1

    init {
        apiCounter = (scanCounter + 27) % 128
    }

    override fun invoke(repository: IncodeWelcomeRepository, request: UploadIdScanRequest): ResponseIdScan {
        val i = apiCounter + 17
        scanCounter = i % 128
        if (i % 2 == 0) {
            // blockingFirst holds the calling thread until the repository emits, so invoke belongs
            // off the UI thread.
            val scan: ResponseIdScan = repository.sendFrontIdScan(request).blockingFirst()
            apiCounter = (scanCounter + 5) % 128
            return scan
        }
        val scan: ResponseIdScan = repository.sendFrontIdScan(request).blockingFirst()
        throw NullPointerException()
    }
}
