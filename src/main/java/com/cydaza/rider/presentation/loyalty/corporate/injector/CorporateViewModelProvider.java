/*
 * Supplies the corporate link-account ViewModel. The class stores the CorporateLinkAccountModule
 * and nine dependency providers: four loyalty use-case products, the scheduler, the user state,
 * the loyalty navigator, the notification source and analytics. Each get() pulls one value from
 * every provider and passes them to the static provideViewModel, which asks the module for the
 * ViewModel. Nothing is cached, so repeated get() calls rebuild every dependency through its
 * provider.
 */
package com.cydaza.rider.presentation.loyalty.corporate.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import loyalty5.EmailLookup;
import loyalty5.GetCorporateLinkAccountUseCase;
import loyalty5.PrimaryFetch;
import loyalty5.SecondaryFetch;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import loyaltynavigation.LoyaltyNavigator;

import app.notification4.NotificationSource;

import scheduling.SchedulerProvider;

import app.authenticator2.UserStateProvider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CorporateViewModelProvider implements c_2<ViewModel> {
  public final CorporateLinkAccountModule module;

  public final Provider<GetCorporateLinkAccountUseCase> getCorporateLinkAccountUseCaseProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<PrimaryFetch> primaryFetchProvider;

  public final Provider<EmailLookup> emailLookupProvider;

  public final Provider<SecondaryFetch> secondaryFetchProvider;

  public final Provider<UserStateProvider> userStateProvider;

  public final Provider<LoyaltyNavigator> loyaltyNavigatorProvider;

  public final Provider<NotificationSource> notificationSourceProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  // The nine provider parameters all have distinct types, so swapping two arguments fails to
  // compile rather than wiring the wrong dependency.
  public CorporateViewModelProvider(CorporateLinkAccountModule module,
      Provider<GetCorporateLinkAccountUseCase> getCorporateLinkAccountUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PrimaryFetch> primaryFetchProvider, Provider<EmailLookup> emailLookupProvider,
      Provider<SecondaryFetch> secondaryFetchProvider,
      Provider<UserStateProvider> userStateProvider,
      Provider<LoyaltyNavigator> loyaltyNavigatorProvider,
      Provider<NotificationSource> notificationSourceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.getCorporateLinkAccountUseCaseProvider = getCorporateLinkAccountUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.primaryFetchProvider = primaryFetchProvider;
    this.emailLookupProvider = emailLookupProvider;
    this.secondaryFetchProvider = secondaryFetchProvider;
    this.userStateProvider = userStateProvider;
    this.loyaltyNavigatorProvider = loyaltyNavigatorProvider;
    this.notificationSourceProvider = notificationSourceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ViewModel get() {
    // A single call fans out across the dependency graph. In
    // DaggerCorporateLinkAccountActivityComponent, the four use-case providers each call
    // appComponent.getLoyaltyUseCase(), so one ViewModel costs four such calls. The navigator
    // provider also walks through to the activity provider.
    return provideViewModel(module, getCorporateLinkAccountUseCaseProvider.get(), schedulerProvider.get(), primaryFetchProvider.get(), emailLookupProvider.get(), secondaryFetchProvider.get(), userStateProvider.get(), loyaltyNavigatorProvider.get(), notificationSourceProvider.get(), analyticsTrackerProvider.get());
  }

  // Only stores its arguments, so any provider that is still null here is noticed only when get()
  // runs.
  public static CorporateViewModelProvider create(CorporateLinkAccountModule module,
      Provider<GetCorporateLinkAccountUseCase> getCorporateLinkAccountUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<PrimaryFetch> primaryFetchProvider,
      Provider<EmailLookup> emailLookupProvider, Provider<SecondaryFetch> secondaryFetchProvider,
      Provider<UserStateProvider> userStateProvider,
      Provider<LoyaltyNavigator> loyaltyNavigatorProvider,
      Provider<NotificationSource> notificationSourceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new CorporateViewModelProvider(module, getCorporateLinkAccountUseCaseProvider, schedulerProvider, primaryFetchProvider, emailLookupProvider, secondaryFetchProvider, userStateProvider, loyaltyNavigatorProvider, notificationSourceProvider, analyticsTrackerProvider);
  }

  public static ViewModel provideViewModel(CorporateLinkAccountModule instance,
      GetCorporateLinkAccountUseCase getCorporateLinkAccountUseCase,
      SchedulerProvider schedulerProvider, PrimaryFetch primaryFetch, EmailLookup emailLookup,
      SecondaryFetch secondaryFetch, UserStateProvider userState,
      LoyaltyNavigator loyaltyNavigator, NotificationSource notificationSource,
      AnalyticsTracker analyticsTracker) {
    // The arguments reach the module in the same order they were received. The scheduler is cast
    // to scheduling.SchedulerProvider2, so a scheduler of another type throws ClassCastException
    // at this point.
    return Preconditions2.checkProvidesReturn(instance.provideCorporateLinkAccountViewModel(getCorporateLinkAccountUseCase, (scheduling.SchedulerProvider2) schedulerProvider, primaryFetch, emailLookup, secondaryFetch, userState, loyaltyNavigator, notificationSource, analyticsTracker));
  }
}
