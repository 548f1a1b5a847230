/*
 * Supplies a Dagger binding that builds a NordaVanViewModel from dependencies taken from the
 * object graph and exposes it under the plain ViewModel type. Dagger resolves each parameter of
 * the provider by its type, calls the method, and hands the result to whatever asks for a
 * ViewModel in a component that installs this module. The module keeps no state of its own.
 */
package app.di.factories

import account.CurrentUserRepository
import analytics.AnalyticsRepository
import analytics2.AnalyticsTracker
import app.advertising.AdvertisementLoader
import app.applink2.AppLinkRouter
import app.chatroom.PendingActionRouter
import app.estimation.CountdownUseCase
import app.hire.VerificationNavigator
import app.journey.creation.GarraNexBStreamSource
import app.journey.creation.GarraNexFStreamSource
import app.journey.routing.TravelStateNavigator
import app.journey.termination.TerminateLocallyUseCase
import app.nordavan.NordaVanViewModel
import app.navigation.TagStack
import app.notification2.NotificationSettingsGateway
import app.state2.StateReader
import app.strings.StringProvider
import app.util.TimerFactory
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import checkout.events.CheckoutEventSource
import com.cydaza.rider.permission.PermissionRequester2
import dagger.Module
import dagger.Provides
import devicePosition.DevicePositionSource
import discounts.DiscountCodeSource
import journey.creation.CheckoutActions
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import seldaza.AppNavigator
import ixrodor.IxroDor
import androidx.lifecycle.ViewModel
import payments.psd2.Psd2Manager
import checkout4.CheckoutRepository
import scheduling.SchedulerProvider2
import britelor.OnboardingStatusChecker
import stops2.StopRepository
import userprofile.ActiveStatusWriter

/**
 * Has no fields and a no-argument constructor, so Dagger can create the module instance itself
 * when a component includes it.
 */
@Module
class NordaVanModule {

    /**
     * Carries no scope annotation, so every request builds a fresh view model. Because the return
     * type is ViewModel rather than NordaVanViewModel, the binding key is ViewModel. A consumer
     * asking for NordaVanViewModel is not satisfied by this method, and a second unqualified
     * ViewModel provider in the same component would clash with it. Parameter names play no part
     * in injection; only the declared types do.
     */
    @Provides
    fun provideNordaVanViewModel(
        getNordaVanUI: NordaVanUIValueProvider,
        saveNordaVanUI: NordaVanView,
        resetNordaVanUI: CheckoutActions,
        travelStateNavigator: TravelStateNavigator,
        checkoutNavigator: AppNavigator,
        appRouter: AppLinkRouter,
        getCheckoutConfigurationUseCase: CheckoutRepository,
        getStopUseCase: StopRepository,
        getDevicePositionUseCase: DevicePositionSource,
        threadScheduler: SchedulerProvider2,
        resourcesProvider: StringProvider,
        getCurrentUser: CurrentUserRepository,
        viewStateLoader: ViewStateLookup,
        resultStateLoader: StateReader,
        getIxroDor: IxroDor,
        claimVoucherUseCase: DiscountCodeSource,
        syncAdvertisementsUseCase: AdvertisementLoader,
        nordaVanPendingActionManager: PendingActionRouter,
        psd2Manager: Psd2Manager,
        analyticsService: AnalyticsTracker,
        updateWorkProfileStatus: ActiveStatusWriter,
        viewStateSaver: ViewStateSink,
        sendCydazaEventUseCase: AnalyticsRepository,
        shouldShowRalroLorUseCase: OnboardingStatusChecker,
        setupTosCountdownUseCase: CountdownUseCase,
        notificationsManager: NotificationSettingsGateway,
        permissionRequester: PermissionRequester2,
        backActionCoordinator: TagStack,
        createJourneyViewModel: CheckoutEventSource,
        subscribeToSCAErrorsUseCase: GarraNexFStreamSource,
        subscribeToIdVerificationErrorsUseCase: GarraNexBStreamSource,
        idVerificationErrorNavigator: VerificationNavigator,
        terminateCurrentJourneyLocallyUseCase: TerminateLocallyUseCase,
        timeMachine: TimerFactory
    ): ViewModel {
        // Arguments are positional, so their order must follow the NordaVanViewModel constructor,
        // not this provider's parameter list. Here idVerificationErrorNavigator is passed before
        // subscribeToIdVerificationErrorsUseCase, the reverse of their declared order above. Since
        // each slot has its own type, passing an argument in the wrong position fails to compile
        // rather than silently wiring the wrong dependency.
        return NordaVanViewModel(
            getNordaVanUI,
            saveNordaVanUI,
            resetNordaVanUI,
            travelStateNavigator,
            checkoutNavigator,
            appRouter,
            getCheckoutConfigurationUseCase,
            getStopUseCase,
            getDevicePositionUseCase,
            threadScheduler,
            resourcesProvider,
            getCurrentUser,
            viewStateLoader,
            resultStateLoader,
            getIxroDor,
            claimVoucherUseCase,
            syncAdvertisementsUseCase,
            nordaVanPendingActionManager,
            psd2Manager,
            analyticsService,
            updateWorkProfileStatus,
            viewStateSaver,
            sendCydazaEventUseCase,
            shouldShowRalroLorUseCase,
            setupTosCountdownUseCase,
            notificationsManager,
            permissionRequester,
            backActionCoordinator,
            createJourneyViewModel,
            subscribeToSCAErrorsUseCase,
            idVerificationErrorNavigator,
            subscribeToIdVerificationErrorsUseCase,
            terminateCurrentJourneyLocallyUseCase,
            timeMachine,
        )
    }
}
