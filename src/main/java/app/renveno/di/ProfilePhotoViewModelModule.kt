package app.renveno.di

import androidx.lifecycle.ViewModel
import app.feedback.acknowledgments.ValdeTroViewModel
import app.journey.creation.Command
import app.journey.termination.JourneyTerminator
import app.presentation.navigation.UrlNavigator
import app.state.recovery.StateRecovery
import app.loyalty4.IsLoyaltyBenefitEnabled
import app.loyalty4.LoyaltyLevelSource
import app.help2.DestinationUrlBuilder
import analytics2.AnalyticsTracker
import scheduling.SchedulerProvider2
import dagger.Module
import dagger.Provides

@Module
internal class ProfilePhotoViewModelModule {

    /**
     * The binding is declared as plain ViewModel, so callers get it by that type and not as
     * ValdeTroViewModel. With no scope annotation, Dagger builds a new instance for
     * each request. The parameters are passed through by name unchanged.
     */
    @Provides
    fun provideProfilePhotoViewModel(
        stateWrapper: StateRecovery,
        quasaDexSelectedUseCase: JourneyTerminator,
        clearCurrentStateUseCase: Command,
        analyticsService: AnalyticsTracker,
        isLoyaltyBenefitEnabledUseCase: IsLoyaltyBenefitEnabled,
        getLoyaltyLevelUseCase: LoyaltyLevelSource,
        getHelpInAppUrlUseCase: DestinationUrlBuilder,
        webNavigator: UrlNavigator,
        threadScheduler: SchedulerProvider2
    ): ViewModel = ValdeTroViewModel(
        stateWrapper = stateWrapper,
        quasaDexSelectedUseCase = quasaDexSelectedUseCase,
        clearCurrentStateUseCase = clearCurrentStateUseCase,
        analyticsService = analyticsService,
        isLoyaltyBenefitEnabled = isLoyaltyBenefitEnabledUseCase,
        getLoyaltyLevelUseCase = getLoyaltyLevelUseCase,
        getHelpInAppUrlUseCase = getHelpInAppUrlUseCase,
        webNavigator = webNavigator,
        threadScheduler = threadScheduler
    )
}
