/*
 * Provides the discount-code use case and the app-link handler that uses it. The repository and
 * API modules are included so that DiscountsResource can be built.
 */
package com.cydaza.rider.presentation.vouchers.injector

import app.applink2.AppLinkListener
import discounts.DiscountsResource
import discounts.DiscountCodeRedeemer
import discounts.DiscountCodeSource
import analytics2.AnalyticsTracker
import invitations.PromoCodeSource
import scheduling.SchedulerProvider2 as SchedulerProvider
import vouchers.PromoCodeAppLinkHandler
import dagger.Module
import dagger.Provides

@Module(includes = [DiscountsRepositoryModule::class, DiscountsApiModule::class])
class VoucherUseCaseModule {

  /**
   * PromoCodeAppLinkHandler is bound as the AppLinkListener and claims codes through the
   * DiscountCodeSource provided below. It is also given the scheduler, the analytics tracker and
   * the local promo code source.
   */
  @Provides
  fun provideVouchersCoordinator(
      voucherUseCase: DiscountCodeSource,
      threadScheduler: SchedulerProvider,
      analyticsService: AnalyticsTracker,
      getLocalPromoCodeUseCase: PromoCodeSource
  ): AppLinkListener = PromoCodeAppLinkHandler(
      claimDiscountUseCase = voucherUseCase,
      threadScheduler = threadScheduler,
      analyticsService = analyticsService,
      getLocalPromoCodeUseCase = getLocalPromoCodeUseCase
  )

  /**
   * Redeeming a code goes through the same DiscountsResource binding that discount loading uses.
   */
  @Provides
  fun provideClaimVoucherUseCase(discountsResource: DiscountsResource): DiscountCodeSource =
      DiscountCodeRedeemer(discountsResource)

}
