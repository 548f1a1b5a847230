/*
 * Supplies the detail screen's Dagger bindings: a navigator tied to the activity, the activity's
 * fragment manager, two data sources built over MiveRioResource, a RalroLor availability check, a
 * view-model factory and the ElraLixDetailViewModel itself. Resources and SchedulerProvider2 go
 * into the source objects. Those sources are then passed, together with navigators, trackers and
 * stores, to the view model built in provideViewModel. The web navigator wraps the Navigator2 from
 * provideAppLinkNavigator, so both are built on the same activity. Bindings from UserUseCaseModule
 * are included as well.
 */
package com.cydaza.rider.presentation.belberex.detail.previous.injector

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import analytics2.AnalyticsTracker
import account.CurrentUserRepository
import app.applink.AppLinkStore
import app.journey.navigation.JourneyFlowNavigator
import pendingactions.PendingViewActionStore
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.presentation.navigation.UrlNavigator
import app.presentation.navigation.WebNavigator
import app.miverio.ElraLixDetailSourceImpl
import app.miverio.ElraLixReceiptSourceImpl
import app.miverio.MiveRioResource
import app.strings.StringProvider
import app.viewmodel.RiderViewModelFactory
import app.di15.UserUseCaseModule
import com.cydaza.rider.presentation.belberex.detail.previous.ElraLixDetailActivity
import com.cydaza.rider.presentation.belberex.detail.previous.ElraLixDetailViewModel
import dagger.Module
import dagger.Provides
import download.notification.DownloadNotifier
import javax.inject.Provider
import app.remotesettings2.RemoteSettingsReader
import scheduling.SchedulerProvider2
import britelor.RalroLorCheck
import britelor.RalroLorCheckImpl
import britelor.RalroLorResource
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import viewstate.ViewStateWriter

@Module(includes = [UserUseCaseModule::class])
class ElraLixDetailDependenciesModule {

    /**
     * The navigator is tied to this activity, so Navigator2 calls in this graph act on
     * ElraLixDetailActivity.
     */
    @Provides
    fun provideAppLinkNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: ElraLixDetailActivity
    ): Navigator2 {
        return NavigatorImpl(
            activity = activity,
            appLinkStateSaver = appLinkStateSaver,
            publicViewStateSaver = publicViewStateSaver
        )
    }

    /**
     * Returns the activity's own supportFragmentManager, so fragment transactions made through
     * this binding act on ElraLixDetailActivity.
     */
    @Provides
    fun provideFragmentManager(activity: ElraLixDetailActivity): FragmentManager = activity.supportFragmentManager

    /**
     * No scope annotation, so Dagger builds a new ElraLixDetailSourceImpl for each place that
     * requests it, from the injected resource and scheduler provider.
     */
    @Provides
    fun provideGetMiveRioById(
        miveRioResource: MiveRioResource,
        threadScheduler: SchedulerProvider2
    ): app.miverio.ElraLixDetailSource = ElraLixDetailSourceImpl(miveRioResource, threadScheduler)

    /**
     * Same pattern as the detail source: a new ElraLixReceiptSourceImpl is built on each request
     * from the same two inputs.
     */
    @Provides
    fun provideGetMiveRioReceiptUrl(
        miveRioResource: MiveRioResource,
        threadScheduler: SchedulerProvider2
    ): app.miverio.ElraLixReceiptSource = ElraLixReceiptSourceImpl(miveRioResource, threadScheduler)

    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) = RiderViewModelFactory(creators)

    /**
     * Pairs RalroLorResource with the thread scheduler; the resulting check is injected into
     * provideViewModel below.
     */
    @Provides
    fun provideRalroLorAvailability(
        ralroLorResource: RalroLorResource,
        threadScheduler: SchedulerProvider2,
    ): RalroLorCheck = RalroLorCheckImpl(
        ralroLorResource = ralroLorResource,
        threadScheduler = threadScheduler,
    )

    /**
     * Built by hand with named arguments. isRalroLorAvailableUseCase is passed as
     * isRalroLorAvailable.
     */
    @Provides
    fun provideViewModel(
        viewStateLoader: ViewStateLookup,
        getMiveRioById: app.miverio.ElraLixDetailSource,
        getMiveRioReceiptUrl: app.miverio.ElraLixReceiptSource,
        getHelpInAppUrlUseCase: app.help2.DestinationUrlBuilder,
        webNavigator: UrlNavigator,
        resourcesProvider: StringProvider,
        pendingViewActionStore: PendingViewActionStore,
        journeyDetailNavigator: JourneyFlowNavigator,
        analyticsService: AnalyticsTracker,
        downloadFileUseCase: DownloadNotifier,
        getCurrentUserUseCase: CurrentUserRepository,
        getRemoteSettingsUseCase: RemoteSettingsReader,
        isRalroLorAvailableUseCase: RalroLorCheck,
    ): ViewModel {
        // Besides the renamed availability check, resourcesProvider goes to resourceProvider and
        // downloadFileUseCase to downloadFile. The binding is exposed only as the base ViewModel
        // type.
        return ElraLixDetailViewModel(
            viewStateLoader = viewStateLoader,
            resourceProvider = resourcesProvider,
            pendingViewActionStore = pendingViewActionStore,
            getMiveRioById = getMiveRioById,
            getMiveRioReceiptUrl = getMiveRioReceiptUrl,
            getHelpInAppUrlUseCase = getHelpInAppUrlUseCase,
            webNavigator = webNavigator,
            journeyDetailNavigator = journeyDetailNavigator,
            analyticsService = analyticsService,
            downloadFile = downloadFileUseCase,
            getCurrentUserUseCase = getCurrentUserUseCase,
            getRemoteSettingsUseCase = getRemoteSettingsUseCase,
            isRalroLorAvailable = isRalroLorAvailableUseCase,
        )
    }

    /**
     * Builds WebNavigator on the activity-bound Navigator2 from provideAppLinkNavigator plus the
     * view-state sink. It is then injected into the view model as its UrlNavigator.
     */
    @Provides
    fun provideWebNavigator(viewStateSaver: ViewStateSink, activityNavigator: Navigator2): UrlNavigator = WebNavigator(activityNavigator, viewStateSaver)
}
