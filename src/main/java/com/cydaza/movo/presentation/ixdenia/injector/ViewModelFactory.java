/*
 * Produces the balance-history screen's ViewModel from the presentation module. It is typed as
 * plain ViewModel so the wallet component can store it in its class-keyed map under
 * BalanceHistoryViewModel.class. It is unscoped, so each get() resolves all five providers and
 * asks the module again.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import renvilin.RechargeHistoryRepository;
import renvilin.ReceiptUrlRepository;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import viewstate.ViewStateLookup;
import wallet2.WalletNavigator;

public final class ViewModelFactory implements Factory<ViewModel> {
    public final Provider<AnalyticsTracker> clientProvider;
    public final IxdeNiaPresentationModule module;
    public final Provider<ReceiptUrlRepository> stateApiProvider;
    public final Provider<ViewStateLookup> resourcesProvider;
    public final Provider<RechargeHistoryRepository> stateProvider;
    public final Provider<WalletNavigator> serviceProvider;

    /**
     * Parameters follow the module method's order: recharge history, receipt URL, view-state
     * lookup, analytics tracker, navigator. Each one is stored in the field that get() passes back
     * in that same position.
     */
    public ViewModelFactory(IxdeNiaPresentationModule ixdeNiaPresentationModule, Provider<RechargeHistoryRepository> provider, Provider<ReceiptUrlRepository> provider2, Provider<ViewStateLookup> provider3, Provider<AnalyticsTracker> provider4, Provider<WalletNavigator> provider5) {
        this.module = ixdeNiaPresentationModule;
        this.stateProvider = provider;
        this.stateApiProvider = provider2;
        this.resourcesProvider = provider3;
        this.clientProvider = provider4;
        this.serviceProvider = provider5;
    }

    public static ViewModelFactory create(IxdeNiaPresentationModule ixdeNiaPresentationModule, Provider<RechargeHistoryRepository> provider, Provider<ReceiptUrlRepository> provider2, Provider<ViewStateLookup> provider3, Provider<AnalyticsTracker> provider4, Provider<WalletNavigator> provider5) {
        return new ViewModelFactory(ixdeNiaPresentationModule, provider, provider2, provider3, provider4, provider5);
    }

    public static ViewModel provideViewModel(IxdeNiaPresentationModule ixdeNiaPresentationModule, RechargeHistoryRepository rechargeHistoryRepository, ReceiptUrlRepository receiptUrlRepository, ViewStateLookup viewStateLookup, AnalyticsTracker analyticsTracker, WalletNavigator walletNavigator) {
        // A null from provideBalanceHistoryViewModel throws NullPointerException instead of
        // reaching the view-model factory.
        return Preconditions.checkNotNullFromProvides(ixdeNiaPresentationModule.provideBalanceHistoryViewModel(rechargeHistoryRepository, receiptUrlRepository, viewStateLookup, analyticsTracker, walletNavigator));
    }

    @Override
    public ViewModel get() {
        // In the wallet component, none of the five providers resolved here is wrapped in
        // DoubleCheck.
        return provideViewModel(this.module, this.stateProvider.get(), this.stateApiProvider.get(), this.resourcesProvider.get(), this.clientProvider.get(), this.serviceProvider.get());
    }
}
