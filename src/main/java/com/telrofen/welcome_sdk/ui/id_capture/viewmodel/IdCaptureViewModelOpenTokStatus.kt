package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.OpenTokBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class IdCaptureViewModelOpenTokStatus(private val model: IdCaptureViewModel) {
    // Suspends until the OpenTok binder reports its session init result.
    suspend operator fun invoke(scope: CoroutineScope): OpenTokBinder.OpenTokSessionInitResult {
        return model.openTokBinder.values().first()
    }
}
