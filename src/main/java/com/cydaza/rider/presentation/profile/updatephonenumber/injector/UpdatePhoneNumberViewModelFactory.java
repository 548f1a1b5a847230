/*
 * Creates the ViewModel for the update-phone-number screen from six dependencies: the
 * UserUpdateContract, an AppLinkRouter, a UserProfileRepository, an AnalyticsTracker, an
 * AppLinkLoader and a SchedulerProvider2. The component passes their providers to create once.
 * Each get then reads all six in declaration order and hands the values to
 * UpdatePhoneNumberViewModelModule.provideViewModel through the static provideViewModel. Because
 * get keeps nothing, every call reaches the module again, and the component's view-model map holds
 * this provider rather than a single ViewModel.
 */
package com.cydaza.rider.presentation.profile.updatephonenumber.injector;

import androidx.lifecycle.ViewModel;

import account.UserUpdateContract;

import analytics2.AnalyticsTracker;

import app.applink.AppLinkLoader;
import app.applink2.AppLinkRouter;
import app.chatroom.UserProfileRepository;

import scheduling.SchedulerProvider2;

public final class UpdatePhoneNumberViewModelFactory implements di.c_2<ViewModel> {
  public final UpdatePhoneNumberViewModelModule module;

  public final dagger.internal.Provider<UserUpdateContract> updateUserUseCaseProvider;

  /**
   * Several field names do not match their types. useCaseProvider yields the AppLinkRouter,
   * dataProvider the UserProfileRepository, navigationProvider the AnalyticsTracker and
   * presenterProvider the SchedulerProvider2. Match them by type, not by name, when changing the
   * wiring.
   */
  public final dagger.internal.Provider<AppLinkRouter> useCaseProvider;

  public final dagger.internal.Provider<UserProfileRepository> dataProvider;

  public final dagger.internal.Provider<AnalyticsTracker> navigationProvider;

  public final dagger.internal.Provider<AppLinkLoader> appLinkLoaderProvider;

  public final dagger.internal.Provider<SchedulerProvider2> presenterProvider;

  public UpdatePhoneNumberViewModelFactory(UpdatePhoneNumberViewModelModule module,
      dagger.internal.Provider<UserUpdateContract> updateUserUseCaseProvider,
      dagger.internal.Provider<AppLinkRouter> useCaseProvider,
      dagger.internal.Provider<UserProfileRepository> dataProvider,
      dagger.internal.Provider<AnalyticsTracker> navigationProvider,
      dagger.internal.Provider<AppLinkLoader> appLinkLoaderProvider,
      dagger.internal.Provider<SchedulerProvider2> presenterProvider) {
    this.module = module;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.useCaseProvider = useCaseProvider;
    this.dataProvider = dataProvider;
    this.navigationProvider = navigationProvider;
    this.appLinkLoaderProvider = appLinkLoaderProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, updateUserUseCaseProvider.get(), useCaseProvider.get(), dataProvider.get(), navigationProvider.get(), appLinkLoaderProvider.get(), presenterProvider.get());
  }

  public static UpdatePhoneNumberViewModelFactory create(UpdatePhoneNumberViewModelModule module,
      dagger.internal.Provider<UserUpdateContract> updateUserUseCaseProvider,
      dagger.internal.Provider<AppLinkRouter> useCaseProvider,
      dagger.internal.Provider<UserProfileRepository> dataProvider,
      dagger.internal.Provider<AnalyticsTracker> navigationProvider,
      dagger.internal.Provider<AppLinkLoader> appLinkLoaderProvider,
      dagger.internal.Provider<SchedulerProvider2> presenterProvider) {
    return new UpdatePhoneNumberViewModelFactory(module, updateUserUseCaseProvider, useCaseProvider, dataProvider, navigationProvider, appLinkLoaderProvider, presenterProvider);
  }

  /**
   * The argument order mirrors the module method's parameter list. The result passes through
   * Preconditions2.checkProvidesReturn before it is returned.
   */
  public static ViewModel provideViewModel(UpdatePhoneNumberViewModelModule instance,
      UserUpdateContract updateUserUseCase, AppLinkRouter useCase, UserProfileRepository data,
      AnalyticsTracker navigation, AppLinkLoader appLinkLoader,
      SchedulerProvider2 presenter) {
    return di.Preconditions2.checkProvidesReturn(instance.provideViewModel(updateUserUseCase, useCase, data, navigation, appLinkLoader, presenter));
  }
}
