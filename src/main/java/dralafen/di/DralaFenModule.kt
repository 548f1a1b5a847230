/*
 * Dagger module that wires the phone navigation wrapper and the RenveNoContactViewModel.
 * provideNavigator wraps the activity-level Navigator2 in an ActivityPhoneNavigator. The
 * PhoneNavigator parameter of provideCheckoutViewModel can be filled from that binding, along with
 * the analytics, user and state-recovery dependencies.
 */
package dralafen.di

import analytics.AnalyticsRepository
import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.presentation.navigation.Navigator2
import app.state.recovery.StateRecovery
import dagger.Module
import dagger.Provides
import renveno.contactauthorities.ActivityPhoneNavigator
import renveno.contactauthorities.PhoneNavigator
import renveno.contactauthorities.RenveNoContactViewModel

@Module
class DralaFenModule {
    @Provides
    fun provideNavigator(activityNavigator: Navigator2): PhoneNavigator {
        return ActivityPhoneNavigator(activityNavigator)
    }

    /**
     * Bound as the plain ViewModel type rather than the concrete class. The method has no scope
     * annotation, so Dagger runs it and builds a new instance on each injection.
     */
    @Provides
    fun provideCheckoutViewModel(
        sendCydazaAnalyticsEventUseCase: AnalyticsRepository,
        getUserUseCase: CurrentUserRepository,
        stateWrapper: StateRecovery,
        analyticsService: AnalyticsTracker,
        navigator: PhoneNavigator
    ): ViewModel {
        // Arguments are positional, so their order must match the RenveNoContactViewModel
        // constructor. Callers only see the base ViewModel type.
        return RenveNoContactViewModel(
            sendCydazaAnalyticsEventUseCase,
            getUserUseCase,
            stateWrapper,
            analyticsService,
            navigator
        )
    }
}
