/*
 * Supplies the new-payments presenter as a BasePresenter2 built from nine collaborators: an
 * AuthorizationSource and a CallbackOutcomeSource, plus navigation, view state, user, timer,
 * profile verification and scheduling dependencies. The constructor or create keeps the
 * PaymentPresenterModule and one provider per collaborator in final fields. get() resolves all
 * nine providers on each call and passes them to the static provideNewPaymentsPresenter, which
 * calls PaymentPresenterModule.provideNewPaymentsPresenter and throws NullPointerException if it
 * returns null.
 */
package com.cydaza.rider.presentation.payment.injector;

import account.CurrentUserRepository;
import analytics2.AnalyticsTracker;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import payment7.AuthorizationSource;
import payment7.CallbackOutcomeSource;
import app.analytics.payment.PaymentNavigator;
import app.presentation.base.BasePresenter2;
import profileverification.ProfileVerificationEventHandler;
import scheduling.SchedulerProvider2;
import app.util.TimerFactory;
import viewstate.ViewStateLookup;

public final class NewPaymentsPresenterFactory implements Factory<BasePresenter2<?>> {
  public final PaymentPresenterModule module;

  /**
   * Supplies the AuthorizationSource the presenter uses; it is fetched again on every get(), so
   * the factory itself keeps no authorization state.
   */
  public final Provider<AuthorizationSource> authorizationSourceProvider;

  /**
   * Supplies the CallbackOutcomeSource, which is passed second, right after the
   * AuthorizationSource, to match the module method's parameter list.
   */
  public final Provider<CallbackOutcomeSource> callbackOutcomeSourceProvider;

  public final Provider<ViewStateLookup> viewStateLookupProvider;

  public final Provider<PaymentNavigator> navigatorProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public final Provider<TimerFactory> timerFactoryProvider;

  public final Provider<ProfileVerificationEventHandler> profileVerificationEventHandlerProvider;

  public final Provider<SchedulerProvider2> schedulerProvider;

  /**
   * Only stores references and calls no provider until get(), so constructing the factory builds
   * no collaborator.
   */
  public NewPaymentsPresenterFactory(PaymentPresenterModule module,
      Provider<AuthorizationSource> authorizationSourceProvider,
      Provider<CallbackOutcomeSource> callbackOutcomeSourceProvider,
      Provider<ViewStateLookup> viewStateLookupProvider,
      Provider<PaymentNavigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<TimerFactory> timerFactoryProvider,
      Provider<ProfileVerificationEventHandler> profileVerificationEventHandlerProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.authorizationSourceProvider = authorizationSourceProvider;
    this.callbackOutcomeSourceProvider = callbackOutcomeSourceProvider;
    this.viewStateLookupProvider = viewStateLookupProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.timerFactoryProvider = timerFactoryProvider;
    this.profileVerificationEventHandlerProvider = profileVerificationEventHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Equivalent to the constructor; all ten parameters have distinct types, so a call with
   * arguments in the wrong order does not compile.
   */
  public static NewPaymentsPresenterFactory create(PaymentPresenterModule module,
      Provider<AuthorizationSource> authorizationSourceProvider,
      Provider<CallbackOutcomeSource> callbackOutcomeSourceProvider,
      Provider<ViewStateLookup> viewStateLookupProvider,
      Provider<PaymentNavigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<TimerFactory> timerFactoryProvider,
      Provider<ProfileVerificationEventHandler> profileVerificationEventHandlerProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    return new NewPaymentsPresenterFactory(module, authorizationSourceProvider, callbackOutcomeSourceProvider, viewStateLookupProvider, navigatorProvider, analyticsTrackerProvider, currentUserRepositoryProvider, timerFactoryProvider, profileVerificationEventHandlerProvider, schedulerProvider);
  }

  /**
   * Useful when the nine collaborators already exist; it adds only the null check, so a module
   * method that returns null fails here with a NullPointerException instead of later in the
   * screen.
   */
  public static BasePresenter2<?> provideNewPaymentsPresenter(PaymentPresenterModule instance,
      AuthorizationSource authorizationSource,
      CallbackOutcomeSource callbackOutcomeSource, ViewStateLookup viewStateLookup,
      PaymentNavigator navigator, AnalyticsTracker analyticsTracker,
      CurrentUserRepository currentUserRepository, TimerFactory timerFactory,
      ProfileVerificationEventHandler profileVerificationEventHandler,
      SchedulerProvider2 schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewPaymentsPresenter(authorizationSource, callbackOutcomeSource, viewStateLookup, navigator, analyticsTracker, currentUserRepository, timerFactory, profileVerificationEventHandler, schedulerProvider));
  }

  @Override
  public BasePresenter2<?> get() {
    // Java evaluates these arguments left to right, so the providers run in field order; a failure
    // in one leaves the later ones uncalled and no presenter is built.
    return provideNewPaymentsPresenter(module, authorizationSourceProvider. get(), callbackOutcomeSourceProvider. get(), viewStateLookupProvider. get(), navigatorProvider. get(), analyticsTrackerProvider. get(), currentUserRepositoryProvider. get(), timerFactoryProvider. get(), profileVerificationEventHandlerProvider. get(), schedulerProvider. get());
  }
}
