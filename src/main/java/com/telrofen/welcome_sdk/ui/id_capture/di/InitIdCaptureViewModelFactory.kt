/*
 * Koin definition that builds InitIdCaptureViewModel from the scope's PermissionManager,
 * IdCaptureAnalytics, ScreenNameHolder and IdScan, and returns it typed as ViewModel. The
 * companion counters are rewritten around the build, and params are unused.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InitIdCaptureViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ViewModel {
        // stateB never changes from 1, so entry is always 118 and odd is 0. The model is built
        // before the parity check, so its four dependencies are resolved in every case.
        val entry = stateB + 117
        stateA = entry % 128
        val odd = entry % 2
        val model = createModel(scope, params)
        if (odd != 0) {
            throw ArithmeticException("/ by zero")
        }
        // This overwrites the 2 that createModel stored, leaving stateA at 120 after every call.
        stateA = (stateB + 119) % 128
        return model
    }

    private fun createModel(
        scope: Scope,
        params: ParametersHolder,
    ): InitIdCaptureViewModel {
        val permissionManager: PermissionManager = scope.get(PermissionManager::class, null, null)
        val analytics: IdCaptureAnalytics = scope.get(IdCaptureAnalytics::class, null, null)
        val screenNameHolder: ScreenNameHolder = scope.get(ScreenNameHolder::class, null, null)
        val scan: IdScan = scope.get(IdScan::class, null, null)
        val model = InitIdCaptureViewModel(
            permissionManager,
            analytics,
            screenNameHolder,
            scan,
        )
        stateA = (stateB + 1) % 128
        return model
    }

    companion object {
        private var stateA = 0
        private var stateB = 1
    }
}
