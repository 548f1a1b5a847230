/*
 * Dagger bindings for the safety kit. They supply an options source built from the user repository
 * and AlvaLinPresenter, a navigator wrapping Navigator2, and a RenveNoPresenter assembled from
 * those two plus analytics, SOS and journey-state dependencies. AnalyticsModule is included, so
 * its bindings join this module's graph. None of the methods is scoped, so each injection gets a
 * new instance.
 */
package panic

import analytics.AnalyticsRepository
import analytics2.AnalyticsTracker
import analytics3.AnalyticsModule
import app.presentation.navigation.Navigator2
import app.alvalin.MibeNixStateSource
import app.alvalin.AlvaLinPresenter
import app.state.recovery.StateRecovery
import app.user3.UserRepository
import dagger.Module
import dagger.Provides
import safety2.PanicButtonAction
import safety2.SafetyOptionsSource
import safety2.SafetyOptionsSourceImpl
import sos.SosActionProvider

@Module(
    includes = [
        AnalyticsModule::class
    ]
)
class RenveNoModule {

    /**
     * Passes UserRepository and AlvaLinPresenter to SafetyOptionsSourceImpl in that order.
     */
    @Provides
    fun provideRenveNoOptions(userResource: UserRepository, stateResource: AlvaLinPresenter): SafetyOptionsSource =
        SafetyOptionsSourceImpl(userResource,stateResource)

    /**
     * Each navigation call reaches the host through Navigator2; see SafetyNavigatorImpl.
     */
    @Provides
    fun provideNavigator(activityNavigator: Navigator2): SafetyNavigator = SafetyNavigatorImpl(activityNavigator)

    /**
     * Arguments are passed to RenveNoPresenter positionally in its own order, not the order of
     * these parameters. Keep this call in step with that constructor.
     */
    @Provides
    fun providePresenter(
        navigator: SafetyNavigator,
        stateWrapper: StateRecovery,
        analyticsService: AnalyticsTracker,
        sendCydazaEventUseCase: AnalyticsRepository,
        getRenveNoOptionsUseCase: SafetyOptionsSource,
        getPanicButtonActionUseCase: PanicButtonAction,
        contactEmergencyController: SosActionProvider,
        subscribeToJourneyStates: MibeNixStateSource
    ): RenveNoPresenter = RenveNoPresenter(
        getRenveNoOptionsUseCase,
        getPanicButtonActionUseCase,
        sendCydazaEventUseCase,
        analyticsService,
        navigator,
        contactEmergencyController,
        subscribeToJourneyStates,
        stateWrapper
    )
}
