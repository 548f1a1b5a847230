/*
 * Tells Dagger how to build a PausedJourneyViewModel and expose it under the plain ViewModel type.
 * provideNavigator first wraps the injected Navigator2 in an SmsSender. provideViewModel then
 * passes that SmsSender, together with the other injected services, to the PausedJourneyViewModel
 * constructor.
 */
package app.journey.di2

import androidx.lifecycle.ViewModel
import ads.banner.BannerAdController
import app.applink2.ViewStateRetriever
import app.chat.ChatPresenter
import app.chat.support.SupportModule
import app.panicbutton.PanicButtonModule
import app.presentation.navigation.Navigator2
import app.sharing.PausedJourneyViewModel
import app.messaging.SmsSender as SmsSharer
import app.state.recovery.StateRecovery
import app.strings.StringProvider
import app.util.TimerFactory
import analytics2.AnalyticsTracker
import com.cydaza.rider.presentation.states.injector.SosModule
import dagger.Module
import dagger.Provides
import sos.SosActionProvider

/**
 * Bindings from the three included modules join the same graph as the providers below.
 */
@Module(includes = [SosModule::class, SupportModule::class, PanicButtonModule::class])
class ViewModelModule {
    /**
     * Has no scope annotation, so each injection of SmsSender (imported here as SmsSharer) wraps
     * the Navigator2 in a new instance.
     */
    @Provides
    fun provideNavigator(activityNavigator: Navigator2): SmsSharer = SmsSharer(activityNavigator)

    /**
     * Declared as returning ViewModel, so code that injects ViewModel receives this instance.
     * Arguments are passed by position, so their order must follow the PausedJourneyViewModel
     * constructor.
     */
    @Provides
    fun provideViewModel(
            stateWrapper: StateRecovery,
        actionLoader: ViewStateRetriever,
        analyticsService: AnalyticsTracker,
        resourcesProvider: StringProvider,
        timeMachine: TimerFactory,
        contactableDriverController: ChatPresenter,
        advertisementsController: BannerAdController,
        contactEmergencyController: SosActionProvider,
        navigator: SmsSharer
    ): ViewModel = PausedJourneyViewModel(
            stateWrapper,
            actionLoader,
            analyticsService,
            timeMachine,
            resourcesProvider,
            contactableDriverController,
            advertisementsController,
            contactEmergencyController,
            navigator
    )
}
