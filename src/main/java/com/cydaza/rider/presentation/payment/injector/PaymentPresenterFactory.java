/*
 * Holds a static helper that builds a PaymentPresenter through
 * PaymentNavigationModule.providePaymentPresenter from a PaymentNavigator, a
 * CurrentUserRepository, a ViewStateLookup, a ProfileVerificationEventHandler and a
 * SchedulerProvider2, and throws NullPointerException if the module returns null; the class is
 * abstract, so it cannot be instantiated itself.
 */
package com.cydaza.rider.presentation.payment.injector;

import account.CurrentUserRepository;
import di.Factory;
import dagger.internal.Preconditions;
import app.analytics.payment.PaymentNavigator;
import app.analytics.payment.PaymentPresenter;
import profileverification.ProfileVerificationEventHandler;
import scheduling.SchedulerProvider2;
import viewstate.ViewStateLookup;

public abstract class PaymentPresenterFactory implements Factory<PaymentPresenter> {
  public static PaymentPresenter createPaymentPresenter(PaymentNavigationModule instance,
      PaymentNavigator navigator, CurrentUserRepository currentUserRepository,
      ViewStateLookup viewStateLookup, ProfileVerificationEventHandler profileVerificationEventHandler,
      SchedulerProvider2 schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance. providePaymentPresenter(navigator, currentUserRepository, viewStateLookup, profileVerificationEventHandler, schedulerProvider));
  }
}
