/*
 * Builds a BasePresenter2 through PaymentPresenterModule.provideDebtPresenter, feeding it eleven
 * dependencies. Among them are the current user, a debt-info query, payment method and payment
 * sources, a timer factory and a gateway availability provider. An instance captures the module
 * and eleven Providers at construction. Each get() resolves every Provider and hands the values to
 * the static providePaymentSummary, which calls the module and returns its result after
 * di.Preconditions.e. The static method also works on its own when the values are already at hand.
 */
package com.cydaza.rider.presentation.payment.injector;

import account.CurrentUserRepository;
import account.PaymentDebtInfoQuery;
import analytics2.AnalyticsTracker;
import payment7.GatewayAvailabilityProvider;
import payment7.PaymentMethodSource;
import app.analytics.payment.PaymentNavigator;
import payment8.PaymentMethodsRepository;
import payment6.PaymentSource;
import app.presentation.base.BasePresenter2;
import scheduling.SchedulerProvider2;
import app.util.TimerFactory;
import viewstate.ViewStateLookup;

public final class PaymentSummaryProvider implements di.Factory<BasePresenter2<?>> {
    /**
     * Fields are declared in a different order from the constructor parameters. What fixes the
     * argument order is the parameter list of providePaymentSummary, which get() follows:
     * CurrentUserRepository, PaymentDebtInfoQuery, PaymentMethodSource, PaymentNavigator,
     * PaymentSource, AnalyticsTracker, TimerFactory, PaymentMethodsRepository, ViewStateLookup,
     * GatewayAvailabilityProvider, SchedulerProvider2.
     */
    public final dagger.internal.Provider<GatewayAvailabilityProvider> analyticsProvider;
    public final dagger.internal.Provider<PaymentMethodSource> cardProvider;
    /**
     * Held directly and passed as the first argument; its provideDebtPresenter does the building.
     */
    public final PaymentPresenterModule component;
    public final dagger.internal.Provider<ViewStateLookup> featureFlagProvider;
    public final dagger.internal.Provider<PaymentSource> paymentFlowProvider;
    public final dagger.internal.Provider<CurrentUserRepository> paymentMethodProvider;
    public final dagger.internal.Provider<PaymentDebtInfoQuery> paymentSettingsProvider;
    public final dagger.internal.Provider<AnalyticsTracker> priceProvider;
    public final dagger.internal.Provider<SchedulerProvider2> sessionProvider;
    public final dagger.internal.Provider<PaymentMethodsRepository> settingsProvider;
    public final dagger.internal.Provider<PaymentNavigator> tripProvider;
    public final dagger.internal.Provider<TimerFactory> walletProvider;

    /**
     * Parameters arrive in the same order that get() later uses. Adding or removing a dependency
     * means changing four lists together: the constructor, create, providePaymentSummary and
     * get().
     */
    public PaymentSummaryProvider(PaymentPresenterModule paymentPresenterModule, dagger.internal.Provider<CurrentUserRepository> paymentMethodProvider, dagger.internal.Provider<PaymentDebtInfoQuery> paymentSettingsProvider, dagger.internal.Provider<PaymentMethodSource> cardProvider, dagger.internal.Provider<PaymentNavigator> tripProvider, dagger.internal.Provider<PaymentSource> paymentFlowProvider, dagger.internal.Provider<AnalyticsTracker> priceProvider, dagger.internal.Provider<TimerFactory> walletProvider, dagger.internal.Provider<PaymentMethodsRepository> settingsProvider, dagger.internal.Provider<ViewStateLookup> featureFlagProvider, dagger.internal.Provider<GatewayAvailabilityProvider> analyticsProvider, dagger.internal.Provider<SchedulerProvider2> sessionProvider) {
        this.component = paymentPresenterModule;
        this.paymentMethodProvider = paymentMethodProvider;
        this.paymentSettingsProvider = paymentSettingsProvider;
        this.cardProvider = cardProvider;
        this.tripProvider = tripProvider;
        this.paymentFlowProvider = paymentFlowProvider;
        this.priceProvider = priceProvider;
        this.walletProvider = walletProvider;
        this.settingsProvider = settingsProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Same signature as the constructor; it only forwards.
     */
    public static PaymentSummaryProvider create(PaymentPresenterModule paymentPresenterModule, dagger.internal.Provider<CurrentUserRepository> paymentMethodProvider, dagger.internal.Provider<PaymentDebtInfoQuery> paymentSettingsProvider, dagger.internal.Provider<PaymentMethodSource> cardProvider, dagger.internal.Provider<PaymentNavigator> tripProvider, dagger.internal.Provider<PaymentSource> paymentFlowProvider, dagger.internal.Provider<AnalyticsTracker> priceProvider, dagger.internal.Provider<TimerFactory> walletProvider, dagger.internal.Provider<PaymentMethodsRepository> settingsProvider, dagger.internal.Provider<ViewStateLookup> featureFlagProvider, dagger.internal.Provider<GatewayAvailabilityProvider> analyticsProvider, dagger.internal.Provider<SchedulerProvider2> sessionProvider) {
        return new PaymentSummaryProvider(paymentPresenterModule, paymentMethodProvider, paymentSettingsProvider, cardProvider, tripProvider, paymentFlowProvider, priceProvider, walletProvider, settingsProvider, featureFlagProvider, analyticsProvider, sessionProvider);
    }

    public static BasePresenter2<?> providePaymentSummary(PaymentPresenterModule paymentPresenterModule, CurrentUserRepository currentUserRepository, PaymentDebtInfoQuery paymentDebtInfoQuery, PaymentMethodSource paymentMethodSource, PaymentNavigator paymentNavigator, PaymentSource paymentSource, AnalyticsTracker analyticsTracker, TimerFactory timerFactory, PaymentMethodsRepository paymentMethodsRepository, ViewStateLookup viewStateLookup, GatewayAvailabilityProvider gatewayAvailabilityProvider, SchedulerProvider2 schedulerProvider2) {
        // The eleven values are passed to provideDebtPresenter in exactly the order they were
        // received, and the module's result goes through di.Preconditions.e.
        return di.Preconditions.e(paymentPresenterModule.provideDebtPresenter(currentUserRepository, paymentDebtInfoQuery, paymentMethodSource, paymentNavigator, paymentSource, analyticsTracker, timerFactory, paymentMethodsRepository, viewStateLookup, gatewayAvailabilityProvider, schedulerProvider2));
    }

    @Override // javax.inject.Provider
    public BasePresenter2<?> get() {
        // Each Provider is asked once per call, starting with paymentMethodProvider, which yields
        // the CurrentUserRepository; no value is kept between calls.
        return providePaymentSummary(this.component, this.paymentMethodProvider.get(), this.paymentSettingsProvider.get(), this.cardProvider.get(), this.tripProvider.get(), this.paymentFlowProvider.get(), this.priceProvider.get(), this.walletProvider.get(), this.settingsProvider.get(), this.featureFlagProvider.get(), this.analyticsProvider.get(), this.sessionProvider.get());
    }
}
