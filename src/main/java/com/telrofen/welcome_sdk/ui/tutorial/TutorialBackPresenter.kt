/*
 * Handles cancellation of the back-side tutorial: it builds an IdScanResult with status -2, saves
 * it through the repository as the ID back result, and then publishes the same object on the
 * module bus.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

class TutorialBackPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: TutorialContract.View
) : BaseModulePresenter(view), TutorialContract.Presenter {
    override fun submitCancelledResult() {
        val scanResult = IdScanResult(status = -2)
        repository.persistIdBackResult(scanResult)
        publishResultOnModuleBus(scanResult)
        // flowBase is never reassigned, so this always sets flowState to 61.
        flowState = (flowBase + 61) % 128
    }

    override fun onDestroy() {
        flowState = (flowBase + 63) % 128
    }

    companion object {
        // Counters updated on each call; they do not affect results.
        private var flowState: Int = 1
        private var flowBase: Int = 0
    }
}
