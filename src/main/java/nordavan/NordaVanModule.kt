/*
 * Dagger module that supplies a SavedStateStore keyed to JourneyBaseActivity and builds a
 * ConfirmPickupPresenter, which it exposes only as a plain ViewModel. It includes CheckoutModule
 * so that module's bindings are available to these providers. Most parameter types are import
 * aliases, so the names here are not the types Dagger resolves.
 */
package nordavan

import admin.panel.AdminFlagStore as EnableAdminFlagUseCase
import analytics2.AnalyticsService
import androidx.lifecycle.ViewModel
import app.chatroom.PendingActionRouter as NordaVanPendingActionManager
import app.hire.VerificationNavigator as IDVerificationErrorNavigator
import journey.creation.NordaVanUIValueProvider as GetNordaVanUIUseCase
import journey.creation.NordaVanView as SaveNordaVanUIUseCase
import app.journey.creation.GarraNexBStreamSource as SubscribeToIdVerificationErrorsUseCase
import app.journey.creation.GarraNexFStreamSource as SubscribeToSCAErrorsUseCase
import app.journey.routing.TravelStateNavigator
import app.journey.termination.TerminateLocallyUseCase as TerminateCurrentJourneyLocallyUseCase
import app.mvi.SavedStateStore
import app.route.WalkingRouteStream as GetWalkingRouteUpdatesUseCase
import app.state2.StateReader as AsyncResultLoader
import app.strings.StringProvider as ResourcesProvider
import app.di.modules3.CheckoutModule2 as CheckoutModule
import checkout.events.CheckoutEventSource as CreateJourneyViewModel
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import confirmpickup.ConfirmPickupPresenter
import dagger.Module
import dagger.Provides
import dagger.Reusable
import seldaza.AppNavigator as CheckoutNavigator
import payments.psd2.Psd2Manager
import scheduling.SchedulerProvider2 as ThreadScheduler
import stops2.StopRepository as GetStop

@Module(includes = [CheckoutModule::class])
class NordaVanModule {

    @Reusable
    @Provides
    fun provideSavedStateStore(activity: JourneyBaseActivity): SavedStateStore {
        return SavedStateStore("JourneyBaseActivity", activity)
    }

    /**
     * The return type is the base ViewModel, so consumers inject ViewModel and must cast to reach
     * presenter members. A second unqualified ViewModel binding in the same component would be a
     * duplicate binding.
     */
    @Provides
    fun provideViewModel(
        saveNordaVanUI: SaveNordaVanUIUseCase,
        getNordaVanUIUseCase: GetNordaVanUIUseCase,
        checkoutNavigator: CheckoutNavigator,
        resultLoader: AsyncResultLoader,
        analyticsService: AnalyticsService,
        getStopUseCase: GetStop,
        nordaVanPendingActionManager: NordaVanPendingActionManager,
        psd2Manager: Psd2Manager,
        travelStateNavigator: TravelStateNavigator,
        terminateCurrentJourneyLocallyUseCase: TerminateCurrentJourneyLocallyUseCase,
        subscribeToSCAErrorsUseCase: SubscribeToSCAErrorsUseCase,
        enableAdminFlagUseCase: EnableAdminFlagUseCase,
        threadScheduler: ThreadScheduler,
        getWalkingRouteUpdatesUseCase: GetWalkingRouteUpdatesUseCase,
        createJourneyViewModel: CreateJourneyViewModel,
        resourcesProvider: ResourcesProvider,
        savedStateStore: SavedStateStore,
        idVerificationErrorNavigator: IDVerificationErrorNavigator,
        subscribeToIdVerificationErrorsUseCase: SubscribeToIdVerificationErrorsUseCase
    ): ViewModel {
        // Arguments follow the presenter's constructor order, not the parameter order above. For
        // example, getNordaVanUIUseCase is passed before saveNordaVanUI, and resultLoader comes
        // near the end, so match the constructor when editing.
        return ConfirmPickupPresenter(getNordaVanUIUseCase, saveNordaVanUI, travelStateNavigator, checkoutNavigator, getStopUseCase, nordaVanPendingActionManager,
            terminateCurrentJourneyLocallyUseCase, enableAdminFlagUseCase, getWalkingRouteUpdatesUseCase, createJourneyViewModel,
            resourcesProvider, savedStateStore, psd2Manager, subscribeToSCAErrorsUseCase, resultLoader, analyticsService, threadScheduler, idVerificationErrorNavigator, subscribeToIdVerificationErrorsUseCase)
    }

}
