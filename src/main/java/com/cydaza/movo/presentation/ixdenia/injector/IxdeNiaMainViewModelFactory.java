/*
 * Builds the recharge ViewModel through provideRechargeViewModel from sixteen dependencies, one
 * per provider field. get() reads every provider in parameter order and passes the values, with
 * the presentation module, to the static proxy. The proxy forwards them unchanged and returns the
 * module's result after Preconditions2.checkProvidesReturn. The constructor and create() only
 * store the providers, so nothing is fetched until get() runs, and each get() makes a new call
 * into the module.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import app.gpay.GPayConfigSource;
import app.remotesettings2.RemoteSettingsReader;
import app.sca.ScaProvider;
import app.state2.StateWriter;
import renvilin.AcceptTermsOfServiceUseCase;
import renvilin.HasAcceptedTermsOfServiceUseCase;
import renvilin.RechargePaymentRepository;
import viewstate.ViewStateLookup;
import di.Factory;
import dagger.internal.Provider;
import gpay2.GPayPaymentProcessor;
import metrics.MetricSink;
import payments.psd2.Psd2Manager;
import scheduling.SchedulerProvider2;
import britelor.OnboardingStatusChecker;
import wallet2.WalletNavigator;

public final class IxdeNiaMainViewModelFactory implements Factory<ViewModel> {
    public final IxdeNiaPresentationModule module;
    /**
     * Go by the type parameter, not the field name; in argument order, sessionProvider holds the
     * ViewStateLookup, userProvider the RechargePaymentRepository, balanceProvider the
     * WalletNavigator, dataProvider the AnalyticsTracker, cardsProvider the Psd2Manager,
     * limitsProvider the GPayPaymentProcessor and settingsProvider the StateWriter.
     */
    public final Provider<ViewStateLookup> sessionProvider;
    public final Provider<RechargePaymentRepository> userProvider;
    public final Provider<WalletNavigator> balanceProvider;
    public final Provider<AnalyticsTracker> dataProvider;
    public final Provider<Psd2Manager> cardsProvider;
    public final Provider<GPayPaymentProcessor> limitsProvider;
    public final Provider<StateWriter> settingsProvider;
    /**
     * Continuing in argument order, historyProvider holds the HasAcceptedTermsOfServiceUseCase,
     * profileProvider the OnboardingStatusChecker, routerProvider the AcceptTermsOfServiceUseCase,
     * navigatorProvider the CurrentUserRepository, analyticsProvider the GPayConfigSource,
     * tracerProvider the ScaProvider, configProvider the RemoteSettingsReader, resourcesProvider
     * the SchedulerProvider2 and sessionStoreProvider the MetricSink.
     */
    public final Provider<HasAcceptedTermsOfServiceUseCase> historyProvider;
    public final Provider<OnboardingStatusChecker> profileProvider;
    public final Provider<AcceptTermsOfServiceUseCase> routerProvider;
    public final Provider<CurrentUserRepository> navigatorProvider;
    public final Provider<GPayConfigSource> analyticsProvider;
    public final Provider<ScaProvider> tracerProvider;
    public final Provider<RemoteSettingsReader> configProvider;
    public final Provider<SchedulerProvider2> resourcesProvider;
    public final Provider<MetricSink> sessionStoreProvider;

    /**
     * Each provider is stored as given, with no check, so a null one surfaces only as a
     * NullPointerException when get() calls its get().
     */
    public IxdeNiaMainViewModelFactory(IxdeNiaPresentationModule module, Provider<ViewStateLookup> sessionProvider, Provider<RechargePaymentRepository> userProvider, Provider<WalletNavigator> balanceProvider, Provider<AnalyticsTracker> dataProvider, Provider<Psd2Manager> cardsProvider, Provider<GPayPaymentProcessor> limitsProvider, Provider<StateWriter> settingsProvider, Provider<HasAcceptedTermsOfServiceUseCase> historyProvider, Provider<OnboardingStatusChecker> profileProvider, Provider<AcceptTermsOfServiceUseCase> routerProvider, Provider<CurrentUserRepository> navigatorProvider, Provider<GPayConfigSource> analyticsProvider, Provider<ScaProvider> tracerProvider, Provider<RemoteSettingsReader> configProvider, Provider<SchedulerProvider2> resourcesProvider, Provider<MetricSink> sessionStoreProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.balanceProvider = balanceProvider;
        this.dataProvider = dataProvider;
        this.cardsProvider = cardsProvider;
        this.limitsProvider = limitsProvider;
        this.settingsProvider = settingsProvider;
        this.historyProvider = historyProvider;
        this.profileProvider = profileProvider;
        this.routerProvider = routerProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.tracerProvider = tracerProvider;
        this.configProvider = configProvider;
        this.resourcesProvider = resourcesProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public static IxdeNiaMainViewModelFactory create(IxdeNiaPresentationModule module, Provider<ViewStateLookup> sessionProvider, Provider<RechargePaymentRepository> userProvider, Provider<WalletNavigator> balanceProvider, Provider<AnalyticsTracker> dataProvider, Provider<Psd2Manager> cardsProvider, Provider<GPayPaymentProcessor> limitsProvider, Provider<StateWriter> settingsProvider, Provider<HasAcceptedTermsOfServiceUseCase> historyProvider, Provider<OnboardingStatusChecker> profileProvider, Provider<AcceptTermsOfServiceUseCase> routerProvider, Provider<CurrentUserRepository> navigatorProvider, Provider<GPayConfigSource> analyticsProvider, Provider<ScaProvider> tracerProvider, Provider<RemoteSettingsReader> configProvider, Provider<SchedulerProvider2> resourcesProvider, Provider<MetricSink> sessionStoreProvider) {
        return new IxdeNiaMainViewModelFactory(module, sessionProvider, userProvider, balanceProvider, dataProvider, cardsProvider, limitsProvider, settingsProvider, historyProvider, profileProvider, routerProvider, navigatorProvider, analyticsProvider, tracerProvider, configProvider, resourcesProvider, sessionStoreProvider);
    }

    /**
     * Takes the same sixteen values in the order provideRechargeViewModel declares them, each with
     * its own declared type, so it can be called without a factory instance.
     */
    public static ViewModel proxyProvideRechargeViewModel(IxdeNiaPresentationModule module, ViewStateLookup viewStateLookup, RechargePaymentRepository rechargePaymentRepository, WalletNavigator walletNavigator, AnalyticsTracker analyticsTracker, Psd2Manager psd2Manager, GPayPaymentProcessor gPayPaymentProcessor, StateWriter stateWriter, HasAcceptedTermsOfServiceUseCase hasAcceptedTermsOfServiceUseCase, OnboardingStatusChecker onboardingStatusChecker, AcceptTermsOfServiceUseCase acceptTermsOfServiceUseCase, CurrentUserRepository currentUserRepository, GPayConfigSource gPayConfigSource, ScaProvider scaProvider, RemoteSettingsReader remoteSettingsReader, SchedulerProvider2 schedulerProvider, MetricSink metricSink) {
        return di.Preconditions2.checkProvidesReturn(module.provideRechargeViewModel(viewStateLookup, rechargePaymentRepository, walletNavigator, analyticsTracker, psd2Manager, gPayPaymentProcessor, stateWriter, hasAcceptedTermsOfServiceUseCase, onboardingStatusChecker, acceptTermsOfServiceUseCase, currentUserRepository, gPayConfigSource, scaProvider, remoteSettingsReader, schedulerProvider, metricSink));
    }

    @Override
    public ViewModel get() {
        // Providers are read left to right on every call, sessionProvider first and
        // sessionStoreProvider last. Adding or removing a dependency means changing the field, the
        // constructor, create(), the proxy signature and this call together, at the same position
        // in each.
        return proxyProvideRechargeViewModel(module, sessionProvider.get(), userProvider.get(), balanceProvider.get(), dataProvider.get(), cardsProvider.get(), limitsProvider.get(), settingsProvider.get(), historyProvider.get(), profileProvider.get(), routerProvider.get(), navigatorProvider.get(), analyticsProvider.get(), tracerProvider.get(), configProvider.get(), resourcesProvider.get(), sessionStoreProvider.get());
    }
}
