/*
 * Builds the recharge options ViewModel with provideRechargeOptionsViewModel from seven
 * dependencies. The constructor and create() store one provider per dependency. get() reads them
 * in parameter order and passes the values, with the presentation module, to the static proxy,
 * which forwards them unchanged and returns the module's result through
 * Preconditions2.checkProvidesReturn. Nothing is cached between calls.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import app.state2.StateWriter;
import renvilin.RechargeOptionsUseCase;
import viewstate.ViewStateLookup;
import di.Factory;
import dagger.internal.Provider;
import payment8.PaymentMethodsRepository;
import scheduling.SchedulerProvider2;
import wallet2.WalletNavigator;

public final class IxdeNiaSecondaryViewModelFactory implements Factory<ViewModel> {
    public final IxdeNiaPresentationModule module;
    /**
     * Go by the type parameter rather than the field name: historyProvider is the
     * RechargeOptionsUseCase, routerProvider the WalletNavigator, analyticsProvider the
     * AnalyticsTracker, tracerProvider the PaymentMethodsRepository, sessionProvider the
     * ViewStateLookup, configProvider the StateWriter and profileProvider the SchedulerProvider2.
     */
    public final Provider<RechargeOptionsUseCase> historyProvider;
    public final Provider<WalletNavigator> routerProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<PaymentMethodsRepository> tracerProvider;
    public final Provider<ViewStateLookup> sessionProvider;
    public final Provider<StateWriter> configProvider;
    public final Provider<SchedulerProvider2> profileProvider;

    /**
     * Providers are stored as passed, so a null one goes unnoticed until get() dereferences it.
     */
    public IxdeNiaSecondaryViewModelFactory(IxdeNiaPresentationModule module, Provider<RechargeOptionsUseCase> historyProvider, Provider<WalletNavigator> routerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<PaymentMethodsRepository> tracerProvider, Provider<ViewStateLookup> sessionProvider, Provider<StateWriter> configProvider, Provider<SchedulerProvider2> profileProvider) {
        this.module = module;
        this.historyProvider = historyProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
        this.tracerProvider = tracerProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.profileProvider = profileProvider;
    }

    public static IxdeNiaSecondaryViewModelFactory create(IxdeNiaPresentationModule module, Provider<RechargeOptionsUseCase> historyProvider, Provider<WalletNavigator> routerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<PaymentMethodsRepository> tracerProvider, Provider<ViewStateLookup> sessionProvider, Provider<StateWriter> configProvider, Provider<SchedulerProvider2> profileProvider) {
        return new IxdeNiaSecondaryViewModelFactory(module, historyProvider, routerProvider, analyticsProvider, tracerProvider, sessionProvider, configProvider, profileProvider);
    }

    /**
     * Parameters follow the order of provideRechargeOptionsViewModel, and each has a distinct
     * declared type. The static form can be called by code that already holds the values, without
     * building a factory.
     */
    public static ViewModel proxyProvideRechargeOptionsViewModel(IxdeNiaPresentationModule module, RechargeOptionsUseCase rechargeOptionsUseCase, WalletNavigator walletNavigator, AnalyticsTracker analyticsTracker, PaymentMethodsRepository paymentMethodsRepository, ViewStateLookup viewStateLookup, StateWriter stateWriter, SchedulerProvider2 schedulerProvider) {
        return di.Preconditions2.checkProvidesReturn(module.provideRechargeOptionsViewModel(rechargeOptionsUseCase, walletNavigator, analyticsTracker, paymentMethodsRepository, viewStateLookup, stateWriter, schedulerProvider));
    }

    @Override
    public ViewModel get() {
        // Arguments are evaluated left to right, so historyProvider is read first and
        // profileProvider last on every call.
        return proxyProvideRechargeOptionsViewModel(module, historyProvider.get(), routerProvider.get(), analyticsProvider.get(), tracerProvider.get(), sessionProvider.get(), configProvider.get(), profileProvider.get());
    }
}
