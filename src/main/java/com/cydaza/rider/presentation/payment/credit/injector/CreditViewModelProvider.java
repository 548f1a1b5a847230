/*
 * Creates the ViewModel returned by CreditHistoryNativeModule.provideCreditHistoryNativeViewModel
 * from eight dependencies, each pulled from its own provider. Every get() reads all eight
 * providers afresh and calls the module again, with no caching here. The static proxyProvide lets
 * callers that already hold the values skip the providers.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import app.credit.usecase.CreditOnboarding;
import app.credit.usecase2.CreditStatusFetcher;
import app.loyalty4.IsLoyaltyBenefitEnabled;
import app.loyalty4.LoyaltyLevelSource;
import app.payment.credit.CreditNavigator;
import app.strings.StringProvider;

import scheduling.SchedulerProvider2;

public final class CreditViewModelProvider implements di.c_2<ViewModel> {
    public final CreditHistoryNativeModule module;
    /**
     * Each field's type, not its name, sets its role: interactorProvider gives the
     * CreditNavigator, navigatorProvider the SchedulerProvider2, trackerProvider the
     * CreditStatusFetcher, paymentsProvider the AnalyticsTracker, analyticsProvider the
     * CreditOnboarding, resourcesProvider the LoyaltyLevelSource, dispatcherProvider the
     * IsLoyaltyBenefitEnabled and eventBusProvider the StringProvider.
     */
    public final dagger.internal.Provider<CreditNavigator> interactorProvider;
    public final dagger.internal.Provider<SchedulerProvider2> navigatorProvider;
    public final dagger.internal.Provider<CreditStatusFetcher> trackerProvider;
    public final dagger.internal.Provider<AnalyticsTracker> paymentsProvider;
    public final dagger.internal.Provider<CreditOnboarding> analyticsProvider;
    public final dagger.internal.Provider<LoyaltyLevelSource> resourcesProvider;
    public final dagger.internal.Provider<IsLoyaltyBenefitEnabled> dispatcherProvider;
    public final dagger.internal.Provider<StringProvider> eventBusProvider;

    public CreditViewModelProvider(CreditHistoryNativeModule module, dagger.internal.Provider<CreditNavigator> interactorProvider, dagger.internal.Provider<SchedulerProvider2> navigatorProvider, dagger.internal.Provider<CreditStatusFetcher> trackerProvider, dagger.internal.Provider<AnalyticsTracker> paymentsProvider, dagger.internal.Provider<CreditOnboarding> analyticsProvider, dagger.internal.Provider<LoyaltyLevelSource> resourcesProvider, dagger.internal.Provider<IsLoyaltyBenefitEnabled> dispatcherProvider, dagger.internal.Provider<StringProvider> eventBusProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackerProvider = trackerProvider;
        this.paymentsProvider = paymentsProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourcesProvider = resourcesProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static CreditViewModelProvider create(CreditHistoryNativeModule module, dagger.internal.Provider<CreditNavigator> interactorProvider, dagger.internal.Provider<SchedulerProvider2> navigatorProvider, dagger.internal.Provider<CreditStatusFetcher> trackerProvider, dagger.internal.Provider<AnalyticsTracker> paymentsProvider, dagger.internal.Provider<CreditOnboarding> analyticsProvider, dagger.internal.Provider<LoyaltyLevelSource> resourcesProvider, dagger.internal.Provider<IsLoyaltyBenefitEnabled> dispatcherProvider, dagger.internal.Provider<StringProvider> eventBusProvider) {
        return new CreditViewModelProvider(module, interactorProvider, navigatorProvider, trackerProvider, paymentsProvider, analyticsProvider, resourcesProvider, dispatcherProvider, eventBusProvider);
    }

    /**
     * Parameters are matched by position to the module method. The order of provider reads in
     * get() must follow this signature when a dependency is added or removed.
     */
    public static ViewModel proxyProvide(CreditHistoryNativeModule module, CreditNavigator interactor, SchedulerProvider2 navigator, CreditStatusFetcher tracker, AnalyticsTracker payments, CreditOnboarding analytics, LoyaltyLevelSource resources, IsLoyaltyBenefitEnabled dispatcher, StringProvider eventBus) {
        return di.Preconditions2.checkProvidesReturn(module.provideCreditHistoryNativeViewModel(interactor, navigator, tracker, payments, analytics, resources, dispatcher, eventBus));
    }

    @Override
    public ViewModel get() {
        // Java evaluates the arguments left to right, so all eight providers are read in
        // declaration order before the module method runs. If one read throws, the later providers
        // are not touched.
        return proxyProvide(module, interactorProvider.get(), navigatorProvider.get(), trackerProvider.get(), paymentsProvider.get(), analyticsProvider.get(), resourcesProvider.get(), dispatcherProvider.get(), eventBusProvider.get());
    }
}
