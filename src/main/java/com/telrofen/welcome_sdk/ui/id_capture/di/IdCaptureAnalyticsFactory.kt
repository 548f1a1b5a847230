/*
 * Koin definition that builds IdCaptureAnalytics from the scope's IncodeWelcomeRepository and
 * ScreenNameHolder; the parameters are not used. The stateA and stateB counters are companion
 * state updated around each build.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IdCaptureAnalyticsFactory : Function2<Scope, ParametersHolder, IdCaptureAnalytics> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): IdCaptureAnalytics {
        stateB = (stateA + 103) % 128
        val analytics = createAnalytics(scope, params)
        stateB = (stateA + 27) % 128
        return analytics
    }

    private fun createAnalytics(
        scope: Scope,
        params: ParametersHolder,
    ): IdCaptureAnalytics {
        val welcomeRepository: IncodeWelcomeRepository = scope.get(IncodeWelcomeRepository::class, null, null)
        val screenNameHolder: ScreenNameHolder = scope.get(ScreenNameHolder::class, null, null)

        val analytics = IdCaptureAnalytics(welcomeRepository, screenNameHolder)
        val next = stateB + 51
        stateA = next % 128
        // stateA stays even, since it starts at 0 and is always set from an even value, so stateB
        // is odd here and next is even. For example, on the first call stateB is 103 and next is
        // 154, so stateA becomes 26 and nothing is thrown.
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return analytics
    }

    companion object {
        private var stateA = 0
        private var stateB = 1
    }
}
