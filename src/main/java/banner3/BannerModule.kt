/*
 * Dagger module that builds a BannerService from the injected BannerApi and wraps that service in
 * the BannerRepositoryImpl returned as BannerRepository.
 */
package banner3

import app.banner.domain.BannerApi
import app.banner.domain.BannerRepository
import app.banner.domain.BannerRepositoryImpl
import app.banner.domain.BannerService
import dagger.Module
import dagger.Provides

@Module
class BannerModule {
    @Provides
    fun provideBannerResource(bannerApi: BannerApi) = BannerService(bannerApi)

    @Provides
    fun provideBannerRepository(bannerResource: BannerService): BannerRepository = BannerRepositoryImpl(bannerResource)
}
