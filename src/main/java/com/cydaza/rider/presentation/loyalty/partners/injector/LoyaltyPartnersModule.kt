/*
 * Wires the loyalty partners screen. A LoyaltyResource, which this module does not provide, feeds
 * two partner sources, and each source feeds one ViewModel. Both ViewModels also take
 * LoyaltyNavigator, AnalyticsService and SchedulerProvider; LoyaltyNavigationModule is included,
 * and LoyaltyNavigator is not provided here. RiderViewModelFactory receives a map of ViewModel
 * providers keyed by class.
 */
package com.cydaza.rider.presentation.loyalty.partners.injector

import analytics.AnalyticsService
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.cydaza.rider.presentation.loyalty.partners.LoyaltyPartnersActivity
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import loyalty.partners.LoyaltyPartnersPresenter
import app.loyalty3.LoyaltyLevelSource as GetLoyaltyLevelAnalytics
import app.analytics.loyalty.LoyaltyNavigationModule
import app.analytics.loyalty.LoyaltyNavigator
import app.loyalty.partners2.DefaultLoyaltyPartnersViewModel
import loyalty3.LoyaltyUseCase as LoyaltyResource
import app.loyalty4.LoyaltyPartnersRepository as GetLoyaltyPartners
import app.loyalty4.PartnerListRepositoryImpl as GetLoyaltyPartnersUseCaseImpl
import app.loyalty4.LoyaltyPartnersSource
import app.loyalty4.PartnerListSource
import navigation.Navigator
import app.presentation.navigation.NavigatorImpl
import app.strings.StringProvider
import scheduler.SchedulerProvider
import app.viewmodel.RiderViewModelFactory

@StabilityInferred(parameters = 1)
@Module(includes = [LoyaltyNavigationModule::class])
class LoyaltyPartnersModule {

    /**
     * Unscoped, so each injection of Navigator creates a new NavigatorImpl over the
     * LoyaltyPartnersActivity instance.
     */
    @Provides
    fun provideActivityNavigator(activity: LoyaltyPartnersActivity): Navigator =
        NavigatorImpl(activity)

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): RiderViewModelFactory = RiderViewModelFactory(creators)

    /**
     * Both partner sources are built from the same LoyaltyResource but through different
     * implementations: LoyaltyPartnersSource comes from GetLoyaltyPartners, and PartnerListSource
     * from GetLoyaltyPartnersUseCaseImpl below.
     */
    @Provides
    fun provideGetLoyaltyAlliances(
        loyaltyResource: LoyaltyResource
    ) : LoyaltyPartnersSource = GetLoyaltyPartners(
        loyaltyResource
    )

    @Provides
    fun provideGetLoyaltyPartners(
        loyaltyResource: LoyaltyResource
    ) : PartnerListSource = GetLoyaltyPartnersUseCaseImpl(
        loyaltyResource
    )

    /**
     * LoyaltyPartnersPresenter is returned as a plain ViewModel and needs no StringProvider or
     * level analytics, unlike the ViewModel below.
     */
    @Provides
    fun provideLoyaltyAlliancesViewModel(
        getLoyaltyAlliances: LoyaltyPartnersSource,
        navigator: LoyaltyNavigator,
        threadScheduler: SchedulerProvider,
        analyticsService: AnalyticsService
    ): ViewModel = LoyaltyPartnersPresenter(
        threadScheduler = threadScheduler,
        getLoyaltyAlliances = getLoyaltyAlliances,
        navigator = navigator,
        analyticsService = analyticsService
    )

    /**
     * DefaultLoyaltyPartnersViewModel also takes GetLoyaltyLevelAnalytics, the same aliased type
     * that LoyaltyResourceModule builds on top of the loyalty level use case, plus a
     * StringProvider.
     */
    @Provides
    fun providePartnersViewModel(
        getLoyaltyPartners: PartnerListSource,
        navigator: LoyaltyNavigator,
        analyticsService: AnalyticsService,
        getLoyaltyAnalyticsLevel: GetLoyaltyLevelAnalytics,
        threadScheduler: SchedulerProvider,
        resourcesProvider: StringProvider
    ): ViewModel = DefaultLoyaltyPartnersViewModel(
        getLoyaltyPartners = getLoyaltyPartners,
        navigator = navigator,
        analyticsService = analyticsService,
        getLoyaltyAnalyticsLevel = getLoyaltyAnalyticsLevel,
        threadScheduler = threadScheduler,
        resourcesProvider = resourcesProvider
    )
}
