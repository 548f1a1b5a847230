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

/**
 * Builds the payment methods presenter through the payment presenter module. The field names do
 * not describe the types they hold, so wire by type and position.
 */
public final class PaymentDetailsProvider implements di.Factory<BasePresenter2<?>> {
    public final PaymentPresenterModule module;
    public final di.Provider<PaymentMethodsRepository> tripProvider;
    public final di.Provider<CurrentUserRepository> paymentProvider;
    public final di.Provider<PaymentMethodDetailsRepository> couponProvider;
    public final di.Provider<PaymentMethodUpdateUseCase> cardProvider;
    public final di.Provider<PaymentNavigator> walletProvider;
    public final di.Provider<AnalyticsTracker> sessionProvider;
    public final di.Provider<ViewStateLookup> settingsProvider;
    public final di.Provider<StateWriter> userProvider;
    public final di.Provider<StateReader> vehicleProvider;
    public final di.Provider<PaymentMethodChangeRepository> analyticsProvider;
    public final di.Provider<AlliancesNavigationSource> fareProvider;
    public final di.Provider<LoyaltyNavigator> bankProvider;
    public final di.Provider<SchedulerProvider2> schedulerProvider;

    /**
     * Thirteen providers plus the module. This order is repeated in create, providePaymentDetails
     * and get(), and must match providePaymentMethodsPresenter. Every type is distinct, so a
     * misplaced argument fails to compile rather than passing the wrong object.
     */
    public PaymentDetailsProvider(PaymentPresenterModule paymentPresenterModule, di.Provider<PaymentMethodsRepository> tripProvider, di.Provider<CurrentUserRepository> paymentProvider, di.Provider<PaymentMethodDetailsRepository> couponProvider, di.Provider<PaymentMethodUpdateUseCase> cardProvider, di.Provider<PaymentNavigator> walletProvider, di.Provider<AnalyticsTracker> sessionProvider, di.Provider<ViewStateLookup> settingsProvider, di.Provider<StateWriter> userProvider, di.Provider<StateReader> vehicleProvider, di.Provider<PaymentMethodChangeRepository> analyticsProvider, di.Provider<AlliancesNavigationSource> fareProvider, di.Provider<LoyaltyNavigator> bankProvider, di.Provider<SchedulerProvider2> schedulerProvider) {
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
     * Same parameters, in the same order, as the constructor. It only forwards to it.
     */
    public static PaymentDetailsProvider create(PaymentPresenterModule paymentPresenterModule, di.Provider<PaymentMethodsRepository> tripProvider, di.Provider<CurrentUserRepository> paymentProvider, di.Provider<PaymentMethodDetailsRepository> couponProvider, di.Provider<PaymentMethodUpdateUseCase> cardProvider, di.Provider<PaymentNavigator> walletProvider, di.Provider<AnalyticsTracker> sessionProvider, di.Provider<ViewStateLookup> settingsProvider, di.Provider<StateWriter> userProvider, di.Provider<StateReader> vehicleProvider, di.Provider<PaymentMethodChangeRepository> analyticsProvider, di.Provider<AlliancesNavigationSource> fareProvider, di.Provider<LoyaltyNavigator> bankProvider, di.Provider<SchedulerProvider2> schedulerProvider) {
        return new PaymentDetailsProvider(paymentPresenterModule, tripProvider, paymentProvider, couponProvider, cardProvider, walletProvider, sessionProvider, settingsProvider, userProvider, vehicleProvider, analyticsProvider, fareProvider, bankProvider, schedulerProvider);
    }

    /**
     * Dependency-level entry point for callers that do not hold providers. It forwards to
     * providePaymentMethodsPresenter with the same argument order, minus the module.
     */
    public static BasePresenter2<?> providePaymentDetails(PaymentPresenterModule paymentPresenterModule, PaymentMethodsRepository paymentMethodsRepository, CurrentUserRepository currentUserRepository, PaymentMethodDetailsRepository paymentMethodDetailsRepository, PaymentMethodUpdateUseCase paymentMethodUpdateUseCase, PaymentNavigator paymentNavigator, AnalyticsTracker analyticsTracker, ViewStateLookup viewStateLookup, StateWriter stateWriter, StateReader stateReader, PaymentMethodChangeRepository paymentMethodChangeRepository, AlliancesNavigationSource alliancesNavigationSource, LoyaltyNavigator loyaltyNavigator, SchedulerProvider2 schedulerProvider2) {
        return di.Preconditions.e(paymentPresenterModule.providePaymentMethodsPresenter(paymentMethodsRepository, currentUserRepository, paymentMethodDetailsRepository, paymentMethodUpdateUseCase, paymentNavigator, analyticsTracker, viewStateLookup, stateWriter, stateReader, paymentMethodChangeRepository, alliancesNavigationSource, loyaltyNavigator, schedulerProvider2));
    }

    @Override // javax.inject.Provider
    public BasePresenter2<?> get() {
        return providePaymentDetails(this.module, this.tripProvider.get(), this.paymentProvider.get(), this.couponProvider.get(), this.cardProvider.get(), this.walletProvider.get(), this.sessionProvider.get(), this.settingsProvider.get(), this.userProvider.get(), this.vehicleProvider.get(), this.analyticsProvider.get(), this.fareProvider.get(), this.bankProvider.get(), this.schedulerProvider.get());
    }
}
