/*
 * Dagger module that builds the banner ad controller and the action handler it uses.
 * provideAdvertisingNavigator wraps the host AppCompatActivity and a view state sink in an
 * ActivityBannerAdActionHandler. Dagger then passes that handler as the navigator argument of
 * provideAdvertisingPresenter, which builds BannerAdControllerImpl from the ad sources, scheduler,
 * trackers and navigators. Including AnalyticsModule brings its bindings into any component that
 * installs this module.
 */
package app.advertising.di

import ads.banner.ActivityBannerAdActionHandler
import ads.banner.BannerAdActionHandler
import ads.banner.BannerAdController
import ads.banner.BannerAdControllerImpl
import ads.banner2.BannerInformationSource
import analytics.AnalyticsRepository
import analytics2.AnalyticsTracker
import analytics3.AnalyticsModule
import androidx.appcompat.app.AppCompatActivity
import app.advertising.AdImpressionTracker
import app.presentation.navigation.UrlNavigator
import viewstate.ViewStateSink
import dagger.Module
import dagger.Provides
import rider.ads.tracking.AdvertisementDataSource
import scheduling.SchedulerProvider2

@Module(includes = [AnalyticsModule::class])
internal class AdvertisingModule {

    /**
     * Arguments are passed by name, so their order does not matter, but each name must match a
     * parameter of the controller's constructor.
     */
    @Provides
    fun provideAdvertisingPresenter(
        getCachedAdvertisementsUseCase: AdvertisementDataSource,
        postAdvertisementImpression: AdImpressionTracker,
        threadScheduler: SchedulerProvider2,
        navigator: BannerAdActionHandler,
        sendCydazaEventUseCase: AnalyticsRepository,
        getAdmobBannerInformationUseCase: BannerInformationSource,
        webNavigator: UrlNavigator,
        analyticsService: AnalyticsTracker,
    ): BannerAdController {
        // The controller's first constructor parameter keeps its default value
        return BannerAdControllerImpl(
            getCachedAdvertisements = getCachedAdvertisementsUseCase,
            postAdvertisementImpression = postAdvertisementImpression,
            threadScheduler = threadScheduler,
            navigator = navigator,
            webNavigator = webNavigator,
            sendCydazaEventUseCase = sendCydazaEventUseCase,
            getAdmobBannerInformation = getAdmobBannerInformationUseCase,
            analyticsService = analyticsService,
        )
    }

    /**
     * The component must supply an AppCompatActivity binding, because this handler is built around
     * that activity.
     */
    @Provides
    fun provideAdvertisingNavigator(
        activity: AppCompatActivity,
        viewStateSaver: ViewStateSink,
    ): BannerAdActionHandler {
        return ActivityBannerAdActionHandler(activity, viewStateSaver)
    }
}
