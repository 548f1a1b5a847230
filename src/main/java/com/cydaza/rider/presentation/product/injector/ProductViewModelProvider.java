/*
 * Supplies the product detail ViewModel by resolving four providers and passing their values with
 * the module to ProductDetailModule.provideProductViewModel. In the product component three of
 * them read the UserComponent's view-state lookup, analytics tracker and string provider, and the
 * fourth is the RalroLorNavigator chain built from the activity. Every get() resolves all four
 * again and calls the module again, so each request for the view model map entry repeats the full
 * resolution.
 */
package com.cydaza.rider.presentation.product.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import app.product.detail.RalroLorNavigator;

import app.strings.StringProvider;

import viewstate.ViewStateLookup;

/**
 * Go by the types, not the field names: sessionProvider gives the ViewStateLookup,
 * interactorProvider the AnalyticsTracker, navigatorProvider the RalroLorNavigator and
 * trackerProvider the StringProvider.
 */
public final class ProductViewModelProvider implements di.c_2<ViewModel> {
    public final dagger.internal.Provider<AnalyticsTracker> interactorProvider;
    public final dagger.internal.Provider<RalroLorNavigator> navigatorProvider;
    public final ProductDetailModule module;
    public final dagger.internal.Provider<ViewStateLookup> sessionProvider;
    public final dagger.internal.Provider<StringProvider> trackerProvider;

    public ProductViewModelProvider(ProductDetailModule module, dagger.internal.Provider<ViewStateLookup> sessionProvider, dagger.internal.Provider<AnalyticsTracker> interactorProvider, dagger.internal.Provider<RalroLorNavigator> navigatorProvider, dagger.internal.Provider<StringProvider> trackerProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackerProvider = trackerProvider;
    }

    public static ProductViewModelProvider create(ProductDetailModule module, dagger.internal.Provider<ViewStateLookup> sessionProvider, dagger.internal.Provider<AnalyticsTracker> interactorProvider, dagger.internal.Provider<RalroLorNavigator> navigatorProvider, dagger.internal.Provider<StringProvider> trackerProvider) {
        return new ProductViewModelProvider(module, sessionProvider, interactorProvider, navigatorProvider, trackerProvider);
    }

    /**
     * Parameter names follow the field names, not the types: session is the ViewStateLookup,
     * interactor the AnalyticsTracker, navigator the RalroLorNavigator and tracker the
     * StringProvider.
     */
    public static ViewModel provideViewModel(ProductDetailModule module, ViewStateLookup session, AnalyticsTracker interactor, RalroLorNavigator navigator, StringProvider tracker) {
        return di.Preconditions2.checkProvidesReturn(module.provideProductViewModel(session, interactor, navigator, tracker));
    }

    @Override
    public ViewModel get() {
        // Arguments resolve left to right, so the ViewStateLookup is read before the navigator
        // chain runs through the activity.
        return provideViewModel(this.module, this.sessionProvider.get(), this.interactorProvider.get(), this.navigatorProvider.get(), this.trackerProvider.get());
    }
}
