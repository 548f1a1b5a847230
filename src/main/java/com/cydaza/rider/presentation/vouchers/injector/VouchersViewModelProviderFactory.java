/*
 * Builds the BasePresenter2 for VouchersAddFragment by passing nine collaborators to
 * VouchersPresenterModule.provideClaimPresenter. The component creates one instance through create
 * and places it in its provider map, so get runs when a consumer asks that map entry for a
 * presenter, while the static provide serves callers that already hold all nine values. Unlike
 * VouchersActivityComponentFactory, it takes a StringProvider but no ViewStateSink or
 * LoyaltyNavigator.
 */
package com.cydaza.rider.presentation.vouchers.injector;

import app.presentation.base.BasePresenter2;
import app.presentation.navigation.UrlNavigator;
import analytics2.AnalyticsTracker;
import app.help2.DestinationUrlBuilder;
import app.strings.StringProvider;
import scheduling.SchedulerProvider2;
import app.state2.StateWriter;
import discounts.DiscountCodeSource;
import viewstate.ViewStateLookup;
import vouchers.VouchersNavigator;

public final class VouchersViewModelProviderFactory implements di.c_2<BasePresenter2<?>> {
    /**
     * This is VouchersPresenterModule, not the VouchersActivityModule used by the other vouchers
     * factories.
     */
    public final VouchersPresenterModule module;
    /**
     * Field names mirror the component's fields, not the types: trackerProvider yields the
     * StringProvider, resourcesProvider the DestinationUrlBuilder, configProvider the
     * AnalyticsTracker and featureProvider the SchedulerProvider2.
     */
    public final dagger.internal.Provider<VouchersNavigator> viewProvider;
    public final dagger.internal.Provider<DiscountCodeSource> repositoryProvider;
    public final dagger.internal.Provider<ViewStateLookup> userProvider;
    public final dagger.internal.Provider<StateWriter> dataSourceProvider;
    public final dagger.internal.Provider<StringProvider> trackerProvider;
    public final dagger.internal.Provider<DestinationUrlBuilder> resourcesProvider;
    public final dagger.internal.Provider<UrlNavigator> interactorProvider;
    public final dagger.internal.Provider<AnalyticsTracker> configProvider;
    public final dagger.internal.Provider<SchedulerProvider2> featureProvider;

    /**
     * Stores the providers unresolved; nothing is fetched until get.
     */
    public VouchersViewModelProviderFactory(VouchersPresenterModule module,
                                            dagger.internal.Provider<VouchersNavigator> viewProvider,
                                            dagger.internal.Provider<DiscountCodeSource> repositoryProvider,
                                            dagger.internal.Provider<ViewStateLookup> userProvider,
                                            dagger.internal.Provider<StateWriter> dataSourceProvider,
                                            dagger.internal.Provider<StringProvider> trackerProvider,
                                            dagger.internal.Provider<DestinationUrlBuilder> resourcesProvider,
                                            dagger.internal.Provider<UrlNavigator> interactorProvider,
                                            dagger.internal.Provider<AnalyticsTracker> configProvider,
                                            dagger.internal.Provider<SchedulerProvider2> featureProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.userProvider = userProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.trackerProvider = trackerProvider;
        this.resourcesProvider = resourcesProvider;
        this.interactorProvider = interactorProvider;
        this.configProvider = configProvider;
        this.featureProvider = featureProvider;
    }

    /**
     * Static alias for the constructor, with the same nine-provider order that the component's
     * initialize2 relies on.
     */
    public static VouchersViewModelProviderFactory create(VouchersPresenterModule module,
                                            dagger.internal.Provider<VouchersNavigator> viewProvider,
                                            dagger.internal.Provider<DiscountCodeSource> repositoryProvider,
                                            dagger.internal.Provider<ViewStateLookup> userProvider,
                                            dagger.internal.Provider<StateWriter> dataSourceProvider,
                                            dagger.internal.Provider<StringProvider> trackerProvider,
                                            dagger.internal.Provider<DestinationUrlBuilder> resourcesProvider,
                                            dagger.internal.Provider<UrlNavigator> interactorProvider,
                                            dagger.internal.Provider<AnalyticsTracker> configProvider,
                                            dagger.internal.Provider<SchedulerProvider2> featureProvider) {
        return new VouchersViewModelProviderFactory(module, viewProvider, repositoryProvider, userProvider, dataSourceProvider, trackerProvider, resourcesProvider, interactorProvider, configProvider, featureProvider);
    }

    /**
     * Arguments are forwarded to provideClaimPresenter in the same order, and the module's result
     * passes through di.Preconditions2.checkProvidesReturn before it is returned.
     */
    public static BasePresenter2<?> provide(VouchersPresenterModule module,
                                            VouchersNavigator view,
                                            DiscountCodeSource discountCodeRepository,
                                            ViewStateLookup user,
                                            StateWriter resultStateRepository,
                                            StringProvider strings,
                                            DestinationUrlBuilder marketplaceConfiguration,
                                            UrlNavigator webNavigator,
                                            AnalyticsTracker analyticsTracker,
                                            SchedulerProvider2 rxSchedulers) {
        return di.Preconditions2.checkProvidesReturn(module.provideClaimPresenter(view, discountCodeRepository, user, resultStateRepository, strings, marketplaceConfiguration, webNavigator, analyticsTracker, rxSchedulers));
    }

    /**
     * Resolves all nine providers left to right, then calls provide. In this component one get
     * means one provideVouchersNavigator call, one provideWebNavigator call that itself triggers
     * one provideActivityNavigator and one getViewStateSink, plus seven other parent getter reads;
     * if any provider throws, no presenter is built.
     */
    @Override
    public BasePresenter2<?> get() {
        return provide(module, viewProvider.get(), repositoryProvider.get(), userProvider.get(), dataSourceProvider.get(), trackerProvider.get(), resourcesProvider.get(), interactorProvider.get(), configProvider.get(), featureProvider.get());
    }
}
