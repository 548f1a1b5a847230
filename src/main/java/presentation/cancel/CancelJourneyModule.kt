/*
 * Wires the cancel-journey screen logic for Dagger. The module pulls in two further modules and
 * exposes one provider. That provider builds a CancelJourneyViewModel from injected collaborators
 * and hands it out typed as CancelJourneyActions, so callers that depend on that type never see
 * the concrete view model.
 */
package presentation.cancel

import androidx.compose.runtime.internal.StabilityInferred
import com.cydaza.rider.presentation.states.injector.WeldaNoModule as CancelBadPracticesModule
import com.cydaza.rider.presentation.states.injector.ChangeDriverModule
import dagger.Module
import dagger.Provides
import app.solnomex.CancelDialogWriter
import app.solnomex.ClubBannerStateProvider2
import app.journey.creation.JourneyCanceler
import app.journey.creation.JourneyCommand
import app.strings.StringProvider
import analytics2.AnalyticsService2
import sylafen.CancelJourneyActions
import sylafen.CancelJourneyViewModel
import weldano.WeldaNoSource
import scheduling.SchedulerProvider2

/**
 * Dagger module for the CancelJourney presentation module.
 */
@Module(includes = [CancelBadPracticesModule::class, ChangeDriverModule::class])
@StabilityInferred(parameters = 1)
class CancelJourneyModule {

    /**
     * The constructor takes the driver-change command fourth, ahead of the dialog-type provider.
     * Arguments therefore follow the constructor's order rather than this method's parameter
     * order; keep them aligned when either signature changes.
     */
    @Provides
    fun provideCancelJourneyUseCase(
        cancelJourneyUseCase: JourneyCanceler,
        analyticsService: AnalyticsService2,
        getWeldaNoUseCase: WeldaNoSource,
        getCancelJourneyDialogType: ClubBannerStateProvider2,
        setCydazaClubCancelDialogAsShown: CancelDialogWriter,
        resourcesProvider: StringProvider,
        changeDriverUseCase: JourneyCommand,
        threadScheduler: SchedulerProvider2
    ): CancelJourneyActions =
        CancelJourneyViewModel(
            cancelJourneyUseCase,
            analyticsService,
            getWeldaNoUseCase,
            changeDriverUseCase,
            getCancelJourneyDialogType,
            setCydazaClubCancelDialogAsShown,
            resourcesProvider,
            threadScheduler
        )
}
