/*
 * Supplies a BasePresenter2 from PaymentPresenterModule.provideEmptyPresenter, whose only input is
 * a ViewStateLookup. get() resolves that one dependency from its Provider and passes it, with the
 * module, to the static providePaymentMethod, which callers already holding a ViewStateLookup can
 * use directly.
 */
package com.cydaza.rider.presentation.payment.injector;

import app.presentation.base.BasePresenter2;
import viewstate.ViewStateLookup;

public final class PaymentMethodProvider implements di.Factory<BasePresenter2<?>> {
    public final PaymentPresenterModule component;
    public final dagger.internal.Provider<ViewStateLookup> settingsProvider;

    public PaymentMethodProvider(PaymentPresenterModule paymentPresenterModule, dagger.internal.Provider<ViewStateLookup> settingsProvider) {
        this.component = paymentPresenterModule;
        this.settingsProvider = settingsProvider;
    }

    public static PaymentMethodProvider create(PaymentPresenterModule paymentPresenterModule, dagger.internal.Provider<ViewStateLookup> settingsProvider) {
        return new PaymentMethodProvider(paymentPresenterModule, settingsProvider);
    }

    public static BasePresenter2<?> providePaymentMethod(PaymentPresenterModule paymentPresenterModule, ViewStateLookup viewStateLookup) {
        return di.Preconditions.e(paymentPresenterModule.provideEmptyPresenter(viewStateLookup));
    }

    @Override // javax.inject.Provider
    public BasePresenter2<?> get() {
        // The ViewStateLookup is fetched again on every call, and no earlier presenter is kept.
        return providePaymentMethod(this.component, this.settingsProvider.get());
    }
}
