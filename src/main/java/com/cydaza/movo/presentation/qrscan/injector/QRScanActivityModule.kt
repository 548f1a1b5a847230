/*
 * Wires the QR scan screen's navigation, payment, device position and permission objects for
 * Dagger. The activity feeds NavigatorImpl and ActivityNavigator. NavigatorImpl feeds
 * ProductFlowNavigatorImpl, which joins ActivityNavigator inside DelegatingScannerNavigator.
 * PermissionPresenter combines ActivityNavigator with DexterPermissionRequester. Providers without
 * a scope annotation build a new object on every injection.
 */
package com.cydaza.movo.presentation.qrscan.injector

import androidx.appcompat.app.AppCompatActivity
import app.di12.AppLinkModule
import app.asset.factory.AssetRepositoryModule
import payments.di.PaymentActivityModule
import app.applink.AppLinkStore
import viewstate.ViewStateWriter
import viewstate.ViewStateSink
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.di.client.ProductFlowNavigator
import app.di.client.ProductFlowNavigatorImpl
import app.applink2.AppLinkRouter
import devicePosition.DevicePositionRepository
import devicePosition.DevicePositionSource
import app.members.qrscan.ActivityNavigator
import app.members.qrscan.PermissionPresenter
import app.members.qrscan.QrScanNavigator
import app.valmetor.DelegatingScannerNavigator
import app.deviceposition.DevicePositionResource
import scheduling.SchedulerProvider2
import analytics2.AnalyticsTracker
import com.cydaza.movo.presentation.qrscan.QrScanActivity
import com.cydaza.rider.permission.DexterPermissionRequester
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import dagger.Module
import dagger.Provides
import dagger.Reusable
import gpay.GPayLauncherObserver
import gpay2.GPayPaymentProcessor
import observer.FragmentObserver

/**
 * Included modules are installed wherever this module is, so their bindings join the same graph.
 */
@Module(
    includes = [
        AppLinkModule::class,
        AssetRepositoryModule::class,
        PaymentActivityModule::class,
    ]
)
class QRScanActivityModule {

    // Navigation

    @Provides
    fun provideActivityNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: QrScanActivity
    ): Navigator2 = NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)

    @Provides
    @Reusable
    fun provideGPayLauncher(gPayLauncher: GPayLauncherObserver): GPayPaymentProcessor = gPayLauncher

    /**
     * Exposes the injected GPayLauncherObserver again as a FragmentObserver, so one class fills
     * both roles. Whether both bindings share one object depends on how GPayLauncherObserver
     * itself is bound.
     */
    @Provides
    @Reusable
    fun provideGPayResultHandler(gPayLauncher: GPayLauncherObserver): FragmentObserver = gPayLauncher

    @Provides
    fun provideAppCompatActivity(activity: QrScanActivity): AppCompatActivity = activity

    /**
     * Built on the Navigator2 above, so it acts through the same activity. Because it is unscoped,
     * each consumer gets its own instance.
     */
    @Provides
    fun provideProductFlowNavigator(
        activityNavigator: Navigator2,
        viewStateSaver: ViewStateSink,
        appRouter: AppLinkRouter
    ): ProductFlowNavigator = ProductFlowNavigatorImpl(activityNavigator, viewStateSaver, appRouter)

    /**
     * Combines the ActivityNavigator from provideQrScanNavigator with the ProductFlowNavigatorImpl
     * built above.
     */
    @Provides
    fun provideScannerNavigator(
        scannerNavigator: QrScanNavigator,
        asNordaVanActionLauncher: ProductFlowNavigator
    ): DelegatingScannerNavigator = DelegatingScannerNavigator(scannerNavigator, asNordaVanActionLauncher)

    /**
     * Binding the DevicePositionSource interface lets the presenters in QRScanStateModule use it
     * without depending on DevicePositionRepository.
     */
    @Provides
    fun provideGetDevicePositionUseCase(
        threadScheduler: SchedulerProvider2,
        devicePositionResource: DevicePositionResource
    ): DevicePositionSource = DevicePositionRepository(threadScheduler, devicePositionResource)

    @Provides
    fun providePermissionRequester(
        analyticsService: AnalyticsTracker,
        permissionCheckerUseCase: PermissionRequester,
        activity: QrScanActivity
    ): PermissionRequester2 = DexterPermissionRequester(activity, analyticsService, permissionCheckerUseCase)

    /**
     * Unscoped, so the scanner navigator, the permission presenter and each QR scan presenter
     * receive separate ActivityNavigator objects.
     */
    @Provides
    fun provideQrScanNavigator(activity: QrScanActivity): QrScanNavigator = ActivityNavigator(activity)

    @Provides
    fun providePermissionPresenter(
        qrScanNavigator: QrScanNavigator,
        permissionRequester: PermissionRequester2,
        analyticsService: AnalyticsTracker
    ): PermissionPresenter = PermissionPresenter(qrScanNavigator, permissionRequester, analyticsService)
}
