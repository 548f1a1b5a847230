/*
 * Front-side counterpart of the back presenter: cancelling stores an IdScanResult with status -2
 * as the ID front result, publishes it on the module bus, and then updates the companion counters.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

class TutorialFrontPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    view: TutorialContract.View
) : BaseModulePresenter(view), TutorialContract.Presenter {
    override fun submitCancelledResult() {
        val scanResult = IdScanResult(status = -2)
        repository.persistIdFrontResult(scanResult)
        publishResultOnModuleBus(scanResult)
        // flowBase stays at 1, so i is 38, flowState becomes 38 and the odd branch is skipped.
        val i = flowBase + 37
        flowState = i % 128
        if (i % 2 != 0) {
            val trap = 72 / 0
        }
    }

    override fun onDestroy() {
        flowState = (flowBase + 77) % 128
    }

    companion object {
        // Counters for branch checks that throw when the parity test fails.
        private var flowState: Int = 0
        private var flowBase: Int = 1
    }
}
