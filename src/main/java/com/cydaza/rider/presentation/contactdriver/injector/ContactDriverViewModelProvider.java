/*
 * Creates the contact-driver ViewModel by passing five dependencies to
 * ContactDriverModule.provideContactDriverViewModel: the phone-mask use case, the current-user
 * repository, the ContactDriverNavigator, the AnalyticsTracker and the scheduler. The component
 * stores one instance of this class, keyed by ContactDriverViewModel.class in the map given to
 * RiderViewModelFactory. Every get() pulls all five again, though only the phone-mask use case
 * comes from a DoubleCheck-wrapped provider.
 */
package com.cydaza.rider.presentation.contactdriver.injector;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;

import analytics2.AnalyticsTracker;

import app.analytics.voicecall.ContactDriverNavigator;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import phonemask.PhoneMaskUseCase;

import scheduling.SchedulerProvider2;

public final class ContactDriverViewModelProvider implements Factory<ViewModel> {
  public final ContactDriverModule module;

  public final Provider<PhoneMaskUseCase> phoneMaskUseCaseProvider;

  /**
   * Backed in the component by CurrentUserRepositoryFactory, which was created from the scheduler,
   * AppUserManager and UserRepository providers.
   */
  public final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  /**
   * Each get() on it runs ContactDriverRepositoryFactory and then ContactDriverInteractorFactory,
   * so one ViewModel means one provideNavigator call.
   */
  public final Provider<ContactDriverNavigator> contactDriverNavigatorProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The same scheduler provider the component also gave to CurrentUserRepositoryFactory.
   */
  public final Provider<SchedulerProvider2> schedulerProvider;

  public ContactDriverViewModelProvider(ContactDriverModule module,
      Provider<PhoneMaskUseCase> phoneMaskUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ContactDriverNavigator> contactDriverNavigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.phoneMaskUseCaseProvider = phoneMaskUseCaseProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.contactDriverNavigatorProvider = contactDriverNavigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are called in parameter order; if the phone-mask chain throws, the user,
    // navigator, tracker and scheduler lookups are never made.
    return provideViewModel(module, phoneMaskUseCaseProvider.get(), currentUserRepositoryProvider.get(), contactDriverNavigatorProvider.get(), analyticsTrackerProvider.get(), schedulerProvider.get());
  }

  /**
   * Stores the six arguments only; the component calls this last in initialize, once every
   * provider it passes is assigned.
   */
  public static ContactDriverViewModelProvider create(ContactDriverModule module,
      Provider<PhoneMaskUseCase> phoneMaskUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ContactDriverNavigator> contactDriverNavigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    return new ContactDriverViewModelProvider(module, phoneMaskUseCaseProvider, currentUserRepositoryProvider, contactDriverNavigatorProvider, analyticsTrackerProvider, schedulerProvider);
  }

  public static ViewModel provideViewModel(ContactDriverModule instance,
      PhoneMaskUseCase phoneMaskUseCase, CurrentUserRepository currentUserRepository,
      ContactDriverNavigator contactDriverNavigator, AnalyticsTracker analyticsTracker,
      SchedulerProvider2 scheduler) {
    // A null from provideContactDriverViewModel throws NullPointerException, so the factory never
    // returns null to the ViewModel map.
    return Preconditions.checkNotNullFromProvides(instance.provideContactDriverViewModel(phoneMaskUseCase, currentUserRepository, contactDriverNavigator, analyticsTracker, scheduler));
  }
}
