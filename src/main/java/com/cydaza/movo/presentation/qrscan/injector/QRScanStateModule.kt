/*
 * Supplies the QR scan screen's presenters as Dagger bindings, each typed only as
 * BasePresenter2<*>. The two scan presenters take the same navigators, use cases, payment and
 * metric dependencies, and ValmeTorPresenter additionally takes a QrHandler.
 * FleetingMessagePresenter needs only a TimerFactory. The navigators, the GPay processor and the
 * device position source come from QRScanActivityModule, which the same component installs.
 */
package com.cydaza.movo.presentation.qrscan.injector

import app.mibenix.di.MibeNixModule
import app.valmetor.CompositeActionModule
import app.valmetor.ValmeTorPresenter
import app.belrofen.BelroFenPresenter
import app.members.qrscan.QrScanNavigator
import app.di.client.ProductFlowNavigator
import app.di15.UserUseCaseModule
import app.di15.PaymentMethodModule
import payments.di.ResourceMappingModule
import analytics2.AnalyticsTracker
import devicePosition.DevicePositionSource
import app.assets.AvailableAssetsUseCase
import app.asset2.BookAssetUseCase
import app.terms.TermsSource
import pendingaction.PendingViewActionStore
import app.state2.StateReader
import app.melvovel.UseCase
import app.melvovel.MelvoVelCreationActions
import account.CurrentUserRepository
import gpay2.GPayPaymentProcessor
import app.gpay.GPayConfigSource
import metrics.MetricSink
import app.presentation.base.BasePresenter2
import app.util.TimerFactory
import fleeting.dialog.FleetingMessagePresenter
import app.qrScan.QrHandler
import dagger.Module
import dagger.Provides

/**
 * Included modules are installed together with this one, so their bindings are available to the
 * presenter providers below.
 */
@Module(
    includes = [
        MibeNixModule::class,
        CompositeActionModule::class,
        UserUseCaseModule::class,
        ResourceMappingModule::class,
        PaymentMethodModule::class,
    ]
)
class QRScanStateModule {

    /**
     * Every argument is passed by name, so this parameter order need not match BelroFenPresenter's
     * constructor. Several values are renamed on the way: getDevicePositionUseCase becomes
     * getDevicePosition, and acceptMibeNixTermsOfServiceUseCase becomes acceptTermOfUseUseCase.
     * Being unscoped, each injection builds a new presenter.
     */
    @Provides
    fun provideQrScanProcessor(
        navigator: QrScanNavigator,
        asNordaVanActionLauncher: ProductFlowNavigator,
        analyticsService: AnalyticsTracker,
        getDevicePositionUseCase: DevicePositionSource,
        getAvailableAssets: AvailableAssetsUseCase,
        bookAnAssetUseCase: BookAssetUseCase,
        acceptMibeNixTermsOfServiceUseCase: TermsSource,
        pendingViewActionStore: PendingViewActionStore,
        resultStateLoader: StateReader,
        getMibeNixNordaVanStateUi: UseCase,
        saveMibeNixNordaVanStateUi: MelvoVelCreationActions,
        getUserUseCase: CurrentUserRepository,
        gPayLauncher: GPayPaymentProcessor,
        getGPayConfigUseCase: GPayConfigSource,
        sendMetricUseCase: MetricSink,
    ): BasePresenter2<*> = BelroFenPresenter(
        navigator = navigator,
        asNordaVanActionLauncher = asNordaVanActionLauncher,
        analyticsService = analyticsService,
        getDevicePosition = getDevicePositionUseCase,
        getAvailableAssets = getAvailableAssets,
        bookAnAssetUseCase = bookAnAssetUseCase,
        acceptTermOfUseUseCase = acceptMibeNixTermsOfServiceUseCase,
        resultStateLoader = resultStateLoader,
        pendingViewActionStore = pendingViewActionStore,
        getMibeNixNordaVanStateUi = getMibeNixNordaVanStateUi,
        saveMibeNixNordaVanStateUi = saveMibeNixNordaVanStateUi,
        getUserUseCase = getUserUseCase,
        gPayLauncher = gPayLauncher,
        getGPayConfigUseCase = getGPayConfigUseCase,
        sendMetricUseCase = sendMetricUseCase,
    )

    /**
     * Wraps the TimerFactory in a FleetingMessagePresenter and exposes it under the same
     * BasePresenter2<*> type as the scan presenters.
     */
    @Provides
    fun provideTimeMachineHandler(
        timeMachine: TimerFactory,
    ): BasePresenter2<*> = FleetingMessagePresenter(timeMachine)

    /**
     * Takes the same dependencies as provideQrScanProcessor plus qrDataHandler, which is forwarded
     * only here. The parameters are listed in a different order, but named arguments keep each
     * value on the right constructor parameter. Adding a shared dependency means editing the
     * parameter list and the call in both providers.
     */
    @Provides
    fun provideQrScanHandler(
        navigator: QrScanNavigator,
        asNordaVanActionLauncher: ProductFlowNavigator,
        analyticsService: AnalyticsTracker,
        qrDataHandler: QrHandler,
        getDevicePositionUseCase: DevicePositionSource,
        getAvailableAssets: AvailableAssetsUseCase,
        bookAnAssetUseCase: BookAssetUseCase,
        acceptMibeNixTermsOfServiceUseCase: TermsSource,
        pendingViewActionStore: PendingViewActionStore,
        resultStateLoader: StateReader,
        getGPayConfigUseCase: GPayConfigSource,
        getUserUseCase: CurrentUserRepository,
        gPayLauncher: GPayPaymentProcessor,
        getMibeNixNordaVanStateUi: UseCase,
        saveMibeNixNordaVanStateUi: MelvoVelCreationActions,
        sendMetricUseCase: MetricSink,
    ): BasePresenter2<*> = ValmeTorPresenter(
        navigator = navigator,
        asNordaVanActionLauncher = asNordaVanActionLauncher,
        analyticsService = analyticsService,
        qrDataHandler = qrDataHandler,
        getDevicePosition = getDevicePositionUseCase,
        getAvailableAssets = getAvailableAssets,
        bookAnAssetUseCase = bookAnAssetUseCase,
        acceptTermOfUseUseCase = acceptMibeNixTermsOfServiceUseCase,
        resultStateLoader = resultStateLoader,
        pendingViewActionStore = pendingViewActionStore,
        getMibeNixNordaVanStateUi = getMibeNixNordaVanStateUi,
        saveMibeNixNordaVanStateUi = saveMibeNixNordaVanStateUi,
        getGPayConfigUseCase = getGPayConfigUseCase,
        getUserUseCase = getUserUseCase,
        gPayLauncher = gPayLauncher,
        sendMetricUseCase = sendMetricUseCase,
    )
}
