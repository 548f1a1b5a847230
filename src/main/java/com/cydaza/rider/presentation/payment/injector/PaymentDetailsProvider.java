/*
 * Supplies a BasePresenter2 by handing thirteen dependencies to
 * PaymentPresenterModule.providePaymentMethodsPresenter. The constructor or the static create
 * stores the module plus one Provider per dependency. Each get() then pulls a value from every
 * Provider and forwards them, in a fixed order, through the static providePaymentDetails, which
 * callers already holding the values can also use. Nothing is reassigned after construction, so
 * one instance can serve repeated requests, and each request calls the module again.
 */
package com.cydaza.rider.presentation.payment.injector;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import app.loyalty4.AlliancesNavigationSource;
import app.loyalty.navigation.LoyaltyNavigator;
import app.analytics.payment.PaymentNavigator;
import payment8.PaymentMethodChangeRepository;
import payment8.PaymentMethodDetailsRepository;
import payment8.PaymentMethodsRepository;
import app.payment.PaymentMethodUpdateUseCase;
import app.presentation.base.BasePresenter2;
import scheduling.SchedulerProvider2;
import app.state2.StateReader;
import app.state2.StateWriter;
import viewstate.ViewStateLookup;

public final class PaymentDetailsProvider implements di.Factory<BasePresenter2<?>> {
    /**
     * Held directly rather than behind a Provider; get() passes it unchanged as the first
     * argument, and its providePaymentMethodsPresenter does the actual building.
     */
    public final PaymentPresenterModule module;
    /**
     * The field name does not describe the value: this Provider yields the
     * PaymentMethodsRepository, the first argument after the module, and the fields below follow
     * the same declaration order that get() uses for the rest of the arguments.
     */
    public final dagger.internal.Provider<PaymentMethodsRepository> tripProvider;
    public final dagger.internal.Provider<CurrentUserRepository> paymentProvider;
    public final dagger.internal.Provider<PaymentMethodDetailsRepository> couponProvider;
    public final dagger.internal.Provider<PaymentMethodUpdateUseCase> cardProvider;
    public final dagger.internal.Provider<PaymentNavigator> walletProvider;
    public final dagger.internal.Provider<AnalyticsTracker> sessionProvider;
    public final dagger.internal.Provider<ViewStateLookup> settingsProvider;
    public final dagger.internal.Provider<StateWriter> userProvider;
    public final dagger.internal.Provider<StateReader> vehicleProvider;
    public final dagger.internal.Provider<PaymentMethodChangeRepository> analyticsProvider;
    public final dagger.internal.Provider<AlliancesNavigationSource> fareProvider;
    public final dagger.internal.Provider<LoyaltyNavigator> bankProvider;
    /**
     * Last dependency; its SchedulerProvider2 value becomes the final argument to
     * providePaymentMethodsPresenter.
     */
    public final dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

    /**
     * Stores references only; no Provider is called here, so every dependency is first resolved
     * inside get().
     */
    public PaymentDetailsProvider(PaymentPresenterModule paymentPresenterModule, dagger.internal.Provider<PaymentMethodsRepository> tripProvider, dagger.internal.Provider<CurrentUserRepository> paymentProvider, dagger.internal.Provider<PaymentMethodDetailsRepository> couponProvider, dagger.internal.Provider<PaymentMethodUpdateUseCase> cardProvider, dagger.internal.Provider<PaymentNavigator> walletProvider, dagger.internal.Provider<AnalyticsTracker> sessionProvider, dagger.internal.Provider<ViewStateLookup> settingsProvider, dagger.internal.Provider<StateWriter> userProvider, dagger.internal.Provider<StateReader> vehicleProvider, dagger.internal.Provider<PaymentMethodChangeRepository> analyticsProvider, dagger.internal.Provider<AlliancesNavigationSource> fareProvider, dagger.internal.Provider<LoyaltyNavigator> bankProvider, dagger.internal.Provider<SchedulerProvider2> schedulerProvider) {
        this.module = paymentPresenterModule;
        this.tripProvider = tripProvider;
        this.paymentProvider = paymentProvider;
        this.couponProvider = couponProvider;
        this.cardProvider = cardProvider;
        this.walletProvider = walletProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.userProvider = userProvider;
        this.vehicleProvider = vehicleProvider;
        this.analyticsProvider = analyticsProvider;
        this.fareProvider = fareProvider;
        this.bankProvider = bankProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Static entry point with the same parameter list as the constructor; it only forwards to new.
     */
    public static PaymentDetailsProvider create(PaymentPresenterModule paymentPresenterModule, dagger.internal.Provider<PaymentMethodsRepository> tripProvider, dagger.internal.Provider<CurrentUserRepository> paymentProvider, dagger.internal.Provider<PaymentMethodDetailsRepository> couponProvider, dagger.internal.Provider<PaymentMethodUpdateUseCase> cardProvider, dagger.internal.Provider<PaymentNavigator> walletProvider, dagger.internal.Provider<AnalyticsTracker> sessionProvider, dagger.internal.Provider<ViewStateLookup> settingsProvider, dagger.internal.Provider<StateWriter> userProvider, dagger.internal.Provider<StateReader> vehicleProvider, dagger.internal.Provider<PaymentMethodChangeRepository> analyticsProvider, dagger.internal.Provider<AlliancesNavigationSource> fareProvider, dagger.internal.Provider<LoyaltyNavigator> bankProvider, dagger.internal.Provider<SchedulerProvider2> schedulerProvider) {
        return new PaymentDetailsProvider(paymentPresenterModule, tripProvider, paymentProvider, couponProvider, cardProvider, walletProvider, sessionProvider, settingsProvider, userProvider, vehicleProvider, analyticsProvider, fareProvider, bankProvider, schedulerProvider);
    }

    /**
     * Builds the presenter from values that are already resolved, so no Provider is involved; the
     * module's result goes through di.Preconditions.e, and that call's return value is what the
     * caller receives.
     */
    public static BasePresenter2<?> providePaymentDetails(PaymentPresenterModule paymentPresenterModule, PaymentMethodsRepository paymentMethodsRepository, CurrentUserRepository currentUserRepository, PaymentMethodDetailsRepository paymentMethodDetailsRepository, PaymentMethodUpdateUseCase paymentMethodUpdateUseCase, PaymentNavigator paymentNavigator, AnalyticsTracker analyticsTracker, ViewStateLookup viewStateLookup, StateWriter stateWriter, StateReader stateReader, PaymentMethodChangeRepository paymentMethodChangeRepository, AlliancesNavigationSource alliancesNavigationSource, LoyaltyNavigator loyaltyNavigator, SchedulerProvider2 schedulerProvider2) {
        return di.Preconditions.e(paymentPresenterModule.providePaymentMethodsPresenter(paymentMethodsRepository, currentUserRepository, paymentMethodDetailsRepository, paymentMethodUpdateUseCase, paymentNavigator, analyticsTracker, viewStateLookup, stateWriter, stateReader, paymentMethodChangeRepository, alliancesNavigationSource, loyaltyNavigator, schedulerProvider2));
    }

    @Override // javax.inject.Provider
    public BasePresenter2<?> get() {
        // Each call asks all thirteen Providers once, in field order, and then the module; nothing
        // is cached in this class, so whether repeated calls share dependency instances depends
        // entirely on the Providers passed in.
        return providePaymentDetails(this.module, this.tripProvider.get(), this.paymentProvider.get(), this.couponProvider.get(), this.cardProvider.get(), this.walletProvider.get(), this.sessionProvider.get(), this.settingsProvider.get(), this.userProvider.get(), this.vehicleProvider.get(), this.analyticsProvider.get(), this.fareProvider.get(), this.bankProvider.get(), this.schedulerProvider.get());
    }
}
