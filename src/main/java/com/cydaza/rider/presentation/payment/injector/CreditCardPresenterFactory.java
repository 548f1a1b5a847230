/*
 * Supplies the credit card presenter as a BasePresenter2 built from fourteen collaborators: card
 * checking (CardValidator, CardBrandDetector), a Psd2Manager, URL building and navigation, user
 * data, analytics, timing and scheduling. The constructor or create stores the
 * PaymentPresenterModule and one provider per collaborator in final fields. get() resolves all
 * fourteen providers on each call and passes them to the static provideCreditCardPresenter, which
 * calls PaymentPresenterModule.provideCreditCardPresenter and throws NullPointerException if it
 * returns null.
 */
package com.cydaza.rider.presentation.payment.injector;

import account.CurrentUserRepository;
import analytics.AnalyticsRepository;
import analytics2.AnalyticsTracker;
import app.payment.creditcard.CardBrandDetector;
import app.payment.card.CardValidator;
import creditcard.CreditCardPaymentMethodProvider;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.help2.DestinationUrlBuilder;
import app.presentation.navigation.UrlNavigator;
import app.analytics.payment.PaymentNavigator;
import app.presentation.base.BasePresenter2;
import profileverification.ProfileVerificationEventHandler;
import payments.psd2.Psd2Manager;
import scheduling.SchedulerProvider2;
import app.util.TimerFactory;
import viewstate.ViewStateLookup;

public final class CreditCardPresenterFactory implements Factory<BasePresenter2<?>> {
  public final PaymentPresenterModule module;

  public final Provider<ViewStateLookup> viewStateLookupProvider;

  public final Provider<PaymentNavigator> navigatorProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Yields a CreditCardPaymentMethodProvider; the doubled Provider in the name marks a Provider
   * that wraps that type.
   */
  public final Provider<CreditCardPaymentMethodProvider> creditCardPaymentMethodProviderProvider;

  public final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  /**
   * Supplies the TimerFactory the presenter receives; whether each get() sees a new or a shared
   * instance depends on the provider's binding.
   */
  public final Provider<TimerFactory> timerFactoryProvider;

  public final Provider<CardValidator> cardValidatorProvider;

  public final Provider<CardBrandDetector> cardBrandDetectorProvider;

  /**
   * The Psd2Manager is passed to the presenter along with the card-checking pieces; this factory
   * only relays it and never uses it.
   */
  public final Provider<Psd2Manager> psd2ManagerProvider;

  public final Provider<DestinationUrlBuilder> destinationUrlBuilderProvider;

  public final Provider<UrlNavigator> urlNavigatorProvider;

  /**
   * Fetched on each get() like the other collaborators; the new-payments presenter factory takes
   * the same ProfileVerificationEventHandler type.
   */
  public final Provider<ProfileVerificationEventHandler> profileVerificationEventHandlerProvider;

  /**
   * A second analytics dependency next to analyticsTrackerProvider; the two have different types
   * and are passed as separate arguments.
   */
  public final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public final Provider<SchedulerProvider2> schedulerProvider;

  /**
   * Stores the fifteen references without calling any provider, so creating the factory has no
   * effect on the collaborators.
   */
  public CreditCardPresenterFactory(PaymentPresenterModule module,
      Provider<ViewStateLookup> viewStateLookupProvider,
      Provider<PaymentNavigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CreditCardPaymentMethodProvider> creditCardPaymentMethodProviderProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<TimerFactory> timerFactoryProvider,
      Provider<CardValidator> cardValidatorProvider,
      Provider<CardBrandDetector> cardBrandDetectorProvider,
      Provider<Psd2Manager> psd2ManagerProvider,
      Provider<DestinationUrlBuilder> destinationUrlBuilderProvider,
      Provider<UrlNavigator> urlNavigatorProvider,
      Provider<ProfileVerificationEventHandler> profileVerificationEventHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.viewStateLookupProvider = viewStateLookupProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.creditCardPaymentMethodProviderProvider = creditCardPaymentMethodProviderProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.timerFactoryProvider = timerFactoryProvider;
    this.cardValidatorProvider = cardValidatorProvider;
    this.cardBrandDetectorProvider = cardBrandDetectorProvider;
    this.psd2ManagerProvider = psd2ManagerProvider;
    this.destinationUrlBuilderProvider = destinationUrlBuilderProvider;
    this.urlNavigatorProvider = urlNavigatorProvider;
    this.profileVerificationEventHandlerProvider = profileVerificationEventHandlerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Same as the constructor; each of the fifteen positional parameters has a distinct type, so a
   * call with arguments in the wrong order fails to compile instead of mixing up collaborators.
   */
  public static CreditCardPresenterFactory create(PaymentPresenterModule module,
      Provider<ViewStateLookup> viewStateLookupProvider,
      Provider<PaymentNavigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CreditCardPaymentMethodProvider> creditCardPaymentMethodProviderProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<TimerFactory> timerFactoryProvider,
      Provider<CardValidator> cardValidatorProvider,
      Provider<CardBrandDetector> cardBrandDetectorProvider,
      Provider<Psd2Manager> psd2ManagerProvider,
      Provider<DestinationUrlBuilder> destinationUrlBuilderProvider,
      Provider<UrlNavigator> urlNavigatorProvider,
      Provider<ProfileVerificationEventHandler> profileVerificationEventHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    return new CreditCardPresenterFactory(module, viewStateLookupProvider, navigatorProvider, analyticsTrackerProvider, creditCardPaymentMethodProviderProvider, currentUserRepositoryProvider, timerFactoryProvider, cardValidatorProvider, cardBrandDetectorProvider, psd2ManagerProvider, destinationUrlBuilderProvider, urlNavigatorProvider, profileVerificationEventHandlerProvider, analyticsRepositoryProvider, schedulerProvider);
  }

  /**
   * Lets code that already holds every collaborator build the presenter without providers; the
   * argument order matches the module method exactly, and checkNotNullFromProvides throws
   * NullPointerException if that method returns null.
   */
  public static BasePresenter2<?> provideCreditCardPresenter(PaymentPresenterModule instance,
      ViewStateLookup viewStateLookup, PaymentNavigator navigator,
      AnalyticsTracker analyticsTracker,
      CreditCardPaymentMethodProvider creditCardPaymentMethodProvider,
      CurrentUserRepository currentUserRepository, TimerFactory timerFactory,
      CardValidator cardValidator, CardBrandDetector cardBrandDetector, Psd2Manager psd2Manager,
      DestinationUrlBuilder destinationUrlBuilder, UrlNavigator urlNavigator,
      ProfileVerificationEventHandler profileVerificationEventHandler,
      AnalyticsRepository analyticsRepository, SchedulerProvider2 schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreditCardPresenter(viewStateLookup, navigator, analyticsTracker, creditCardPaymentMethodProvider, currentUserRepository, timerFactory, cardValidator, cardBrandDetector, psd2Manager, destinationUrlBuilder, urlNavigator, profileVerificationEventHandler, analyticsRepository, schedulerProvider));
  }

  @Override
  public BasePresenter2<?> get() {
    // All fourteen providers are evaluated left to right before the module method runs; if any of
    // them throws, the following ones are not called and no presenter is produced.
    return provideCreditCardPresenter(module, viewStateLookupProvider. get(), navigatorProvider. get(), analyticsTrackerProvider. get(), creditCardPaymentMethodProviderProvider. get(), currentUserRepositoryProvider. get(), timerFactoryProvider. get(), cardValidatorProvider. get(), cardBrandDetectorProvider. get(), psd2ManagerProvider. get(), destinationUrlBuilderProvider. get(), urlNavigatorProvider. get(), profileVerificationEventHandlerProvider. get(), analyticsRepositoryProvider. get(), schedulerProvider. get());
  }
}
