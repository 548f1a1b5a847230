/*
 * Wires discount loading: the DiscountsApi is paired with a ReactiveCache inside
 * DiscountsResource, which DiscountsFetcher then exposes as DiscountsLoader. The module also
 * builds the alliances navigation source from remote settings and the loyalty-benefit check.
 */
package com.cydaza.rider.presentation.vouchers.injector

import app.cache.ReactiveCache
import app.cache2.InMemoryCache
import app.di15.LoyaltyModule
import app.loyalty4.AlliancesNavigationSource
import app.loyalty4.AlliancesNavigationUseCase
import app.loyalty4.IsLoyaltyBenefitEnabled
import app.remotesettings2.RemoteSettingsRepository
import discounts.DiscountsApi
import discounts.DiscountsFetcher
import discounts.DiscountsLoader
import discounts.DiscountsResource
import com.cydaza.rider.domain.discounts.Discount
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module(
    includes = [
      LoyaltyModule::class
    ]
)
class DiscountsRepositoryModule {

  /**
   * This provider is unscoped, so each consumer gets its own DiscountsResource, and instances
   * share state only through the cache passed in.
   */
  @Provides
  fun provideDiscountsResource(api: DiscountsApi, repository: ReactiveCache<String, Discount>) =
      DiscountsResource(
          discountsApi = api,
          cacheRepository = repository
      )

  @Provides
  fun provideGetAlliancesNavigationTargetUseCase(
      remoteSettingsResource: RemoteSettingsRepository,
      isLoyaltyBenefitEnabledUseCase: IsLoyaltyBenefitEnabled
  ): AlliancesNavigationSource =
      AlliancesNavigationUseCase(
          isLoyaltyBenefitEnabled = isLoyaltyBenefitEnabledUseCase,
          remoteSettingsResource = remoteSettingsResource
      )

  @Provides
  @Reusable
  fun provideDiscountsCache(
      inMemoryDatasSource: InMemoryCache<String, Discount>
  ): ReactiveCache<String, Discount> = ReactiveCache(listOf(inMemoryDatasSource))

  @Provides
  fun provideGetDiscountsUseCase(discountsResource: DiscountsResource): DiscountsLoader =
      DiscountsFetcher(discountsResource)
}
