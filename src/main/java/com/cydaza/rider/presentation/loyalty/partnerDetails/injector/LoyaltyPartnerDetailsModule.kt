/*
 * Wires the partner details screen. The activity becomes a Navigator, and WebNavigator wraps that
 * Navigator with a ViewStateSink to serve as the UrlNavigator. LoyaltyUseCase is adapted into two
 * detail sources. Two view models, one driven by alliance details and one by partner details, are
 * then built from those sources. They share the same navigators, scheduler, discount and
 * unique-code claimers, and timer factory. LoyaltyNavigationModule is included so its bindings
 * join this graph.
 */
package com.cydaza.rider.presentation.loyalty.partnerDetails.injector

import androidx.lifecycle.ViewModel
import analytics2.AnalyticsTracker
import app.analytics.loyalty.LoyaltyNavigationModule
import app.analytics.loyalty.LoyaltyNavigator
import app.deeplink2.PaymentMethodsLinkParser
import app.loyalty.detail.LoyaltyDetailViewModel
import app.loyalty.partners.LoyaltyPartnerDetailPresenter
import app.loyalty3.LoyaltyLevelSource
import loyalty3.LoyaltyUseCase
import app.loyalty4.LoyaltyPartnerDetailRepository
import app.loyalty4.LoyaltyPartnerDetailSource
import app.loyalty4.PartnerDetailRepository
import app.loyalty4.PartnerDetailRepositoryImpl
import app.loyalty4.PartnerUniqueCodeRepository
import navigation.Navigator
import app.presentation.navigation.NavigatorImpl
import app.presentation.navigation.UrlNavigator
import app.presentation.navigation.WebNavigator
import app.util.TimerFactory
import app.viewmodel.RiderViewModelFactory
import viewstate.ViewStateSink
import com.cydaza.rider.presentation.loyalty.partnerDetails.LoyaltyPartnerDetailsActivity
import dagger.Module
import dagger.Provides
import discounts.DiscountCodeSource
import javax.inject.Provider
import scheduling.SchedulerProvider2 as SchedulerProvider

@Module(
    includes = [LoyaltyNavigationModule::class]
)
class LoyaltyPartnerDetailsModule {

    /**
     * Each request wraps the activity in a new NavigatorImpl. provideWebNavigator consumes it as
     * its activityNavigator.
     */
    @Provides
    fun provideActivityNavigator(activity: LoyaltyPartnerDetailsActivity): Navigator = NavigatorImpl(activity)

    /**
     * Adapts the same LoyaltyUseCase into the alliance-details source, which
     * provideAllianceDetailsViewModel consumes.
     */
    @Provides
    fun provideAllianceDetailsUseCase(resource: LoyaltyUseCase): LoyaltyPartnerDetailSource = LoyaltyPartnerDetailRepository(resource)

    /**
     * A second adapter over the same LoyaltyUseCase. providePartnerDetailsViewModel uses it as its
     * partner-details source.
     */
    @Provides
    fun providePartnerDetailsUseCase(resource: LoyaltyUseCase): PartnerDetailRepository = PartnerDetailRepositoryImpl(resource)

    /**
     * Holds Provider entries, so a view model in the map is created only when its provider's get()
     * runs.
     */
    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): RiderViewModelFactory = RiderViewModelFactory(creators)

    /**
     * Builds LoyaltyDetailViewModel from the alliance source, the shared navigators and the claim
     * collaborators. PaymentMethodsLinkParser is constructed inline rather than injected, so each
     * view model gets its own parser.
     */
    @Provides
    fun provideAllianceDetailsViewModel(
        getLoyaltyAllianceDetailsUseCase: LoyaltyPartnerDetailSource,
        loyaltyNavigator: LoyaltyNavigator,
        webNavigator: UrlNavigator,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider,
        claimDiscountUseCase: DiscountCodeSource,
        claimUniquePartnerCode: PartnerUniqueCodeRepository,
        timeMachine: TimerFactory
    ): ViewModel = LoyaltyDetailViewModel(
        loyaltyNavigator = loyaltyNavigator,
        webNavigator = webNavigator,
        claimDiscount = claimDiscountUseCase,
        threadScheduler = threadScheduler,
        claimUniquePartnerCode = claimUniquePartnerCode,
        timeMachine = timeMachine,
        getLoyaltyAllianceDetails = getLoyaltyAllianceDetailsUseCase,
        analyticsService = analyticsService,
        paymentMethodsURLParser = PaymentMethodsLinkParser()
    )

    /**
     * Builds LoyaltyPartnerDetailPresenter from the partner-details source. Unlike the alliance
     * view model, it also takes a LoyaltyLevelSource and gets no link parser.
     */
    @Provides
    fun providePartnerDetailsViewModel(
        getLoyaltyPartnerDetailsUseCase: PartnerDetailRepository,
        loyaltyNavigator: LoyaltyNavigator,
        webNavigator: UrlNavigator,
        analyticsService: AnalyticsTracker,
        getLoyaltyAnalyticsLevel: LoyaltyLevelSource,
        threadScheduler: SchedulerProvider,
        claimDiscountUseCase: DiscountCodeSource,
        claimUniquePartnerCode: PartnerUniqueCodeRepository,
        timeMachine: TimerFactory
    ): ViewModel = LoyaltyPartnerDetailPresenter(
        loyaltyNavigator = loyaltyNavigator,
        webNavigator = webNavigator,
        claimDiscount = claimDiscountUseCase,
        claimUniquePartnerCode = claimUniquePartnerCode,
        timeMachine = timeMachine,
        getLoyaltyPartnerDetails = getLoyaltyPartnerDetailsUseCase,
        analyticsService = analyticsService,
        getLoyaltyAnalyticsLevel = getLoyaltyAnalyticsLevel,
        threadScheduler = threadScheduler
    )

    /**
     * Combines the activity-backed Navigator from provideActivityNavigator with a ViewStateSink.
     * Both view-model providers receive the result as their UrlNavigator.
     */
    @Provides
    fun provideWebNavigator(
        viewStateSaver: ViewStateSink,
        activityNavigator: Navigator
    ): UrlNavigator = WebNavigator(activityNavigator, viewStateSaver)
}
