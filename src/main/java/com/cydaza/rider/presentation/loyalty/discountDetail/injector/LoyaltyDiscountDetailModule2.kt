/*
 * Supplies the bindings for the discount detail screen: a Navigator over the activity, a
 * DiscountRepository backed by LoyaltyUseCase, and a DiscountDetailFactory built from six
 * dependencies. The included navigation, repository and API modules add their own bindings to the
 * same graph.
 */
package com.cydaza.rider.presentation.loyalty.discountDetail.injector

import analytics2.AnalyticsTracker
import com.cydaza.rider.presentation.loyalty.discountDetail.LoyaltyDiscountDetailActivity
import com.cydaza.rider.presentation.loyalty.discountDetail.LoyaltyDiscountDetailViewModel
import com.cydaza.rider.presentation.vouchers.injector.DiscountsApiModule
import com.cydaza.rider.presentation.vouchers.injector.DiscountsRepositoryModule
import dagger.Module
import dagger.Provides
import app.loyalty4.DiscountRepository
import app.loyalty4.DiscountRepositoryImpl
import app.loyalty4.SubmitLoyaltyParams
import app.analytics.loyalty.LoyaltyNavigationModule
import app.analytics.loyalty.LoyaltyNavigator
import app.loyalty3.LoyaltyLevelSource
import loyalty3.LoyaltyUseCase
import navigation.Navigator
import app.presentation.navigation.NavigatorImpl
import scheduling.SchedulerProvider

@Module(includes = [LoyaltyNavigationModule::class, DiscountsRepositoryModule::class, DiscountsApiModule::class])
class LoyaltyDiscountDetailModule {
    @Provides
    fun provideDiscountDetailRouter(activity: LoyaltyDiscountDetailActivity): Navigator {
        return NavigatorImpl(activity)
    }

    /**
     * Wraps the LoyaltyUseCase from the graph, so the view model depends only on the
     * DiscountRepository interface.
     */
    @Provides
    fun provideLoyaltyDiscountDetails(loyaltyResource: LoyaltyUseCase): DiscountRepository {
        return DiscountRepositoryImpl(loyaltyResource)
    }

    /**
     * No discount id is taken here. The factory gets it later through createFactory, so one
     * provided instance can build view models for any discount.
     */
    @Provides
    fun provideDiscountDetailDependencies(
        analyticsService: AnalyticsTracker,
        getLoyaltyAnalyticsLevel: LoyaltyLevelSource,
        threadScheduler: SchedulerProvider,
        getLoyaltyDiscountDetails: DiscountRepository,
        claimLoyaltyDiscount: SubmitLoyaltyParams,
        navigator: LoyaltyNavigator
    ): LoyaltyDiscountDetailViewModel.DiscountDetailFactory {
        return LoyaltyDiscountDetailViewModel.DiscountDetailFactory(
            analyticsService,
            getLoyaltyAnalyticsLevel,
            threadScheduler,
            getLoyaltyDiscountDetails,
            claimLoyaltyDiscount,
            navigator
        )
    }

}
