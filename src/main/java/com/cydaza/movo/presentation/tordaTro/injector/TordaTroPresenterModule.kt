/*
 * Supplies the presenters for the document flow: DocumentVerificationListPresenter,
 * SelectCountryPresenter, SelectDocumentKindPresenter, UploadPresenter and the two Zenratro
 * capture presenters. Every one receives TordaTroNavigator and AnalyticsService2, and all but the
 * photo presenter read view state through ViewStateLookup. The upload and both capture presenters
 * also take a PendingViewActionStore. Data sources such as ValidationSource come from
 * DocumentModule or elsewhere in the graph.
 */
package com.cydaza.movo.presentation.tordaTro.injector

import analytics2.AnalyticsService2
import app.di.data.DocumentModule
import app.documents.DocumentVerificationListPresenter
import app.documentvalidation.UploadPresenter
import app.documentvalidation2.SelectCountryPresenter
import app.tordatro.selectdocumentkind.SelectDocumentKindPresenter
import app.notification4.NotificationSource
import app.presentation.base.BasePresenter2
import app.state2.StateReader
import app.strings.StringProvider
import viewstate.ViewStateLookup
import dagger.Module
import dagger.Provides
import document.DocumentSubmitter
import document.SupportedDocumentsSource
import document.ValidationResultsSource
import document.ValidationSource
import document.capture.SydeVioCallback
import document.capture.ZenratroSydeVioPresenter
import document.capture.ZenratroDocumentConfigurationProvider
import fenrevik.TordaTroNavigator
import pendingaction.PendingViewActionStore
import ralbezo.ZenratroConfigurationProvider
import ralbezo.ZenratroPhotoRalbeZoPresenter
import ralbezo.ZenratroPhotoRalbeZoManager

@Module(includes = [DocumentModule::class])
class TordaTroPresenterModule {

    /**
     * Takes two views of validation state: ValidationResultsSource, passed as a subscription, and
     * ValidationSource for the current value, plus NotificationSource and StateReader. The
     * constructor order differs from the parameter order, with both sources first and the
     * notification source last.
     */
    @Provides
    fun provideDocumentStatePresenter(
        viewStateLoader: ViewStateLookup,
        resourcesProvider: StringProvider,
        navigator: TordaTroNavigator,
        analyticsService: AnalyticsService2,
        subscribeToDocumentStateUseCase: ValidationResultsSource,
        getCurrentDocumentState: ValidationSource,
        notificationSubscriber: NotificationSource,
        resultStateLoader: StateReader
    ): BasePresenter2<*> =
        DocumentVerificationListPresenter(
            subscribeToDocumentStateUseCase,
            getCurrentDocumentState,
            resourcesProvider,
            viewStateLoader,
            navigator,
            analyticsService,
            resultStateLoader,
            notificationSubscriber
        )

    /**
     * Supported documents come from SupportedDocumentsSource, and navigation goes through
     * TordaTroNavigator, as with the other presenters here.
     */
    @Provides
    fun provideDocumentsSupportedPresenter(
        analyticsService: AnalyticsService2,
        navigator: TordaTroNavigator,
        getDocumentsSupportedUseCase: SupportedDocumentsSource,
        viewstateLoader: ViewStateLookup
    ): BasePresenter2<*> =
        SelectCountryPresenter(
            getDocumentsSupportedUseCase, viewstateLoader, navigator, analyticsService
        )

    /**
     * Has no data source of its own and works from view state, navigation and analytics alone.
     */
    @Provides
    fun provideDocumentStatusPresenter(
        analyticsService: AnalyticsService2,
        navigator: TordaTroNavigator,
        viewstateLoader: ViewStateLookup
    ): BasePresenter2<*> =
        SelectDocumentKindPresenter(
            viewstateLoader, navigator, analyticsService
        )

    /**
     * Uses DocumentSubmitter for the upload and ValidationSource, the same type the list presenter
     * reads, for the current state. The constructor receives ValidationSource second, right after
     * the view-state lookup.
     */
    @Provides
    fun provideUploadPresenter(
        viewStateLoader: ViewStateLookup,
        navigator: TordaTroNavigator,
        pendingViewActionStore: PendingViewActionStore,
        uploadDocument: DocumentSubmitter,
        getCurrentDocumentState: ValidationSource,
        analyticsService: AnalyticsService2
    ): BasePresenter2<*> =
        UploadPresenter(
            viewStateLoader,
            getCurrentDocumentState,
            navigator,
            pendingViewActionStore,
            uploadDocument,
            analyticsService
        )

    /**
     * The SydeVioCallback comes from TordaTroActivityModule, which builds it
     * around the activity.
     */
    @Provides
    fun provideZenratroCapturePresenter(
        analyticsService: AnalyticsService2,
        pendingViewActionStore: PendingViewActionStore,
        zenratroSydeVioManager: SydeVioCallback,
        viewStateLoader: ViewStateLookup,
        zenratroDocumentConfigurationProviderInterface: ZenratroDocumentConfigurationProvider,
        navigator: TordaTroNavigator
    ): BasePresenter2<*> =
        ZenratroSydeVioPresenter(
            pendingViewActionStore,
            navigator,
            viewStateLoader,
            zenratroSydeVioManager,
            zenratroDocumentConfigurationProviderInterface,
            analyticsService
        )

    /**
     * Takes ZenratroConfigurationProvider, a different type from the
     * ZenratroDocumentConfigurationProvider used by the capture presenter. It also takes the
     * ZenratroPhotoRalbeZoManager that TordaTroActivityModule builds around the activity, passed
     * second to the constructor.
     */
    @Provides
    fun providePhotoSelfiePresenter(
        pendingViewActionStore: PendingViewActionStore,
        analyticsService: AnalyticsService2,
        zenratroPhotoRalbeZoManager: ZenratroPhotoRalbeZoManager,
        zenratroConfigurationProvider: ZenratroConfigurationProvider,
        navigator: TordaTroNavigator
    ): BasePresenter2<*> =
        ZenratroPhotoRalbeZoPresenter(
            pendingViewActionStore,
            zenratroPhotoRalbeZoManager,
            navigator,
            zenratroConfigurationProvider,
            analyticsService
        )
}
