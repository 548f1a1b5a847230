/*
 * Supplies Dagger bindings for a PaymentMethodSource backed by PaymentMethodRemoteSource, and for
 * a NordaVanViewModel built from forty-one injected dependencies and exposed only as ViewModel. In
 * a component that installs this module, the view model provider's getPaymentMethodOptionsUseCase
 * parameter is satisfied by the first provider. Neither provider carries a scope annotation, so
 * Dagger calls it again on every request and shares no instance between injection sites.
 */
package app.factory.main

import androidx.lifecycle.ViewModel
import app.advertising.AdvertisementLoader
import app.analytics.journey.LastTrackedBannerTracker
import app.chatroom.PendingActionRouter
import app.checkout.NordaVanViewModel
import app.credit.usecase.VisibilityProvider
import app.credit.usecase2.CreditStatusFetcher
import app.estimation.CountdownUseCase
import app.estimation.EstimateUseCase
import app.hire.VerificationNavigator
import app.journey.creation.GarraNexBStreamSource
import app.journey.creation.GarraNexFStreamSource
import app.journey.creation.StatesCollectorSource
import app.journey.routing.TravelStateNavigator
import app.journey.termination.TerminateLocallyUseCase
import app.applink2.AppLinkRouter
import app.notification2.NotificationSettingsGateway
import app.remotesettings2.RemoteSettingsReader
import app.state2.StateReader
import app.strings.StringProvider
import account.CurrentUserRepository
import analytics.AnalyticsRepository
import analytics2.AnalyticsTracker
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import checkout.events.CheckoutEventSource
import checkout.events.NordaVanModule as CheckoutEventsModule
import dagger.Module
import dagger.Provides
import devicePosition.DevicePositionSource
import discounts.DiscountCodeSource
import journey.creation.CanOrderForOthersCondition
import journey.creation.CheckoutActions
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import ixrodor.IxroDor
import seldaza.AppNavigator
import payment.method.PaymentMethodRepository
import payment7.PaymentMethodRemoteSource
import payment7.PaymentMethodSource
import paymentmethod2.PaymentMethodInformationGateway
import payments.psd2.Psd2Manager
import scheduling.SchedulerProvider2
import stops2.StopRepository
import britelor.OnboardingStatusChecker
import userprofile.ActiveStatusUseCase
import userprofile.ActiveStatusWriter
import com.cydaza.rider.permission.PermissionRequester2

/**
 * Includes CheckoutEventsModule, an import alias for checkout.events.NordaVanModule that avoids a
 * clash with this class's own name, so installing this module also installs that one's bindings.
 * The view model provider returns the base ViewModel type, so Dagger binds only ViewModel from it.
 * Injecting NordaVanViewModel directly finds no binding here, and a second unqualified ViewModel
 * provider in the same component would be a duplicate binding. Dagger matches provider parameters
 * by type alone, so a name like createJourneyViewModel says nothing about what is supplied. Every
 * parameter needs a binding in the graph, and each is forwarded exactly once.
 */
@Module(includes = [CheckoutEventsModule::class])
class NordaVanModule {

    /**
     * Code that depends on the PaymentMethodSource interface receives the remote implementation,
     * which wraps the injected PaymentMethodRepository. Because the provider is unscoped, each
     * injection gets a new wrapper around the same repository binding.
     */
    @Provides
    fun paymentMethodOptionsUseCase(paymentResource: PaymentMethodRepository): PaymentMethodSource =
        PaymentMethodRemoteSource(paymentResource)

    //region ViewModels
    @Provides
    fun provideNordaVanViewModel(
        getNordaVanUI: NordaVanUIValueProvider,
        saveNordaVanUI: NordaVanView,
        analyticsService: AnalyticsTracker,
        getDevicePositionUseCase: DevicePositionSource,
        getEstimationUseCase: EstimateUseCase,
        getIxroDor: IxroDor,
        nordaVanPendingActionManager: PendingActionRouter,
        getCurrentUser: CurrentUserRepository,
        getPaymentMethodInformation: PaymentMethodInformationGateway,
        resourcesProvider: StringProvider,
        travelStateNavigator: TravelStateNavigator,
        checkoutNavigator: AppNavigator,
        threadScheduler: SchedulerProvider2,
        appRouter: AppLinkRouter,
        sendCydazaEvent: AnalyticsRepository,
        setupTosCountdownUseCase: CountdownUseCase,
        resetNordaVanUI: CheckoutActions,
        viewStateSaver: ViewStateSink,
        viewStateLoader: ViewStateLookup,
        claimVoucherUseCase: DiscountCodeSource,
        getCreditStatusUseCase: CreditStatusFetcher,
        isCreditUIAvailableForJourneyUseCase: VisibilityProvider,
        getRemoteSettingsUseCase: RemoteSettingsReader,
        getStopUseCase: StopRepository,
        isWorkProfileActiveUseCase: ActiveStatusUseCase,
        updateWorkProfileStatusUseCase: ActiveStatusWriter,
        createJourneyViewModel: CheckoutEventSource,
        getRHJourneysInProgress: StatesCollectorSource,
        psd2Manager: Psd2Manager,
        subscribeToSCAErrorsUseCase: GarraNexFStreamSource,
        resultStateLoader: StateReader,
        terminateCurrentJourneyLocally: TerminateLocallyUseCase,
        shouldShowRalroLorUseCase: OnboardingStatusChecker,
        syncAdvertisementsUseCase: AdvertisementLoader,
        bannerTrackingManager: LastTrackedBannerTracker,
        getPaymentMethodOptionsUseCase: PaymentMethodSource,
        shouldShowPrileVanUseCase: CanOrderForOthersCondition,
        notificationManager: NotificationSettingsGateway,
        permissionRequester: PermissionRequester2,
        idVerificationErrorNavigator: VerificationNavigator,
        subscribeToIdVerificationErrorsUseCase: GarraNexBStreamSource
    ): ViewModel {
        // Arguments are positional and follow the NordaVanViewModel constructor order,
        // which differs from the parameter order above. When adding or moving a dependency, place
        // it by the constructor's order, not this method's. Where two constructor parameters
        // accept the same type, a swap here would still compile, so check positions against the
        // constructor.
        return NordaVanViewModel(
            getNordaVanUI,
            saveNordaVanUI,
            resetNordaVanUI,
            checkoutNavigator,
            travelStateNavigator,
            appRouter,
            viewStateLoader,
            analyticsService,
            getDevicePositionUseCase,
            claimVoucherUseCase,
            getEstimationUseCase,
            getIxroDor,
            nordaVanPendingActionManager,
            getStopUseCase,
            getCurrentUser,
            getPaymentMethodInformation,
            resourcesProvider,
            setupTosCountdownUseCase,
            sendCydazaEvent,
            isCreditUIAvailableForJourneyUseCase,
            getCreditStatusUseCase,
            isWorkProfileActiveUseCase,
            getRemoteSettingsUseCase,
            updateWorkProfileStatusUseCase,
            getRHJourneysInProgress,
            subscribeToSCAErrorsUseCase,
            psd2Manager,
            viewStateSaver,
            resultStateLoader,
            terminateCurrentJourneyLocally,
            threadScheduler,
            createJourneyViewModel,
            shouldShowRalroLorUseCase,
            syncAdvertisementsUseCase,
            bannerTrackingManager,
            getPaymentMethodOptionsUseCase,
            shouldShowPrileVanUseCase,
            notificationManager,
            permissionRequester,
            idVerificationErrorNavigator,
            subscribeToIdVerificationErrorsUseCase
        )
    }

}
