/*
 * Binds SosActionProvider to PanicButtonSosActionProvider, built from the panic button action,
 * both analytics sources, the current user repository and the scheduler.
 */
package app.panicbutton

import account.CurrentUserRepository
import analytics.AnalyticsRepository
import analytics2.AnalyticsTracker
import safety2.PanicButtonAction
import scheduling.SchedulerProvider2
import sos.PanicButtonSosActionProvider
import sos.SosActionProvider
import dagger.Module
import dagger.Provides

@Module
class PanicButtonModule {

    /**
     * Unscoped, so each injection gets a new provider; the constructor arguments are positional,
     * so their order must match PanicButtonSosActionProvider's parameters.
     */
    @Provides
    fun providePanicButtonService(
        getPanicButtonActionUseCase: PanicButtonAction,
        sendCydazaAnalyticsEventUseCase: AnalyticsRepository,
        getUserUseCase: CurrentUserRepository,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2
    ): SosActionProvider =
        PanicButtonSosActionProvider(
            getPanicButtonActionUseCase,
            sendCydazaAnalyticsEventUseCase,
            getUserUseCase,
            analyticsService,
            threadScheduler
        )
}
