/*
 * Dagger module that supplies the ad bindings. AdUnitDataProvider is built from the Application as
 * a ScreenTitleProvider. BannerInformationSource is an AdmobBannerRepository assembled from that
 * provider together with the remote settings, current user, journey state and cached advertisement
 * sources. AdsInitializer is kept as a single AdMobInitializer.
 */
package app.ads2

import android.app.Application
import ads.banner2.AdUnitDataProvider
import ads.banner2.AdmobBannerRepository
import ads.banner2.BannerInformationSource
import account.CurrentUserRepository
import app.ads.titles.ScreenTitleProvider
import app.journey.creation.StatesCollectorSource
import app.remotesettings2.RemoteSettingsReader
import app.resource.ids.AdMobInitializer
import app.resource.ids.AdsInitializer
import dagger.Module
import dagger.Provides
import rider.ads.tracking.AdvertisementDataSource
import javax.inject.Singleton

@Module
class AdsModule2 {
    @Provides
    fun provideAdUnitDataProvider(
            application: Application,
    ): AdUnitDataProvider = ScreenTitleProvider(application)

    /**
     * Unscoped, so each injection builds a new AdmobBannerRepository. The arguments are passed
     * positionally, in this order.
     */
    @Provides
    fun provideAdsState(
            adUnitDataProvider: AdUnitDataProvider,
            getRemoteSettingsUseCase: RemoteSettingsReader,
            getCurrentUserUseCase: CurrentUserRepository,
            getRHJourneysInProgressUseCase: StatesCollectorSource,
            getCachedAdvertisementsUseCase: AdvertisementDataSource,
    ): BannerInformationSource = AdmobBannerRepository(
            adUnitDataProvider,
            getRemoteSettingsUseCase,
            getCurrentUserUseCase,
            getRHJourneysInProgressUseCase,
            getCachedAdvertisementsUseCase,
    )

    /**
     * This is the only scoped binding here, so components with the Singleton scope reuse one
     * AdMobInitializer.
     */
    @Provides
    @Singleton
    fun provideAdsCache(): AdsInitializer = AdMobInitializer()
}
