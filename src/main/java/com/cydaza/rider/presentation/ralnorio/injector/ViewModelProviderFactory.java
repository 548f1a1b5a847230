/*
 * Builds the details ViewModel from seven dependencies, each reached through its own provider.
 * create only stores the providers and requests nothing. get() asks each one in turn and passes
 * the results to provide, which forwards them to provideRalnoRioViewModel. The component wraps
 * this factory in viewModelProvider, the only entry in its ViewModel map, so a ViewModel is built
 * only when the RiderViewModelFactory calls get().
 */
package com.cydaza.rider.presentation.ralnorio.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import app.authenticator2.MobileDataSource;
import app.authenticator2.UserStateProvider;
import app.state2.StateWriter;
import ralnorio.RalnoRioSaver;
import scheduling.SchedulerProvider2;
import validation.PhoneValidator;

public final class ViewModelProviderFactory implements di.c_2<ViewModel> {
  public final RalnoRioDetailsModule module;

  public final dagger.internal.Provider<MobileDataSource> managerProvider;

  public final dagger.internal.Provider<PhoneValidator> profileProvider;

  public final dagger.internal.Provider<StateWriter> pricingProvider;

  public final dagger.internal.Provider<RalnoRioSaver> vehicleRepositoryProvider;

  public final dagger.internal.Provider<UserStateProvider> riderRepositoryProvider;

  public final dagger.internal.Provider<AnalyticsTracker> clockProvider;

  public final dagger.internal.Provider<SchedulerProvider2> paymentsProvider;

  public ViewModelProviderFactory(RalnoRioDetailsModule module,
      dagger.internal.Provider<MobileDataSource> managerProvider, dagger.internal.Provider<PhoneValidator> profileProvider,
      dagger.internal.Provider<StateWriter> pricingProvider, dagger.internal.Provider<RalnoRioSaver> vehicleRepositoryProvider,
      dagger.internal.Provider<UserStateProvider> riderRepositoryProvider, dagger.internal.Provider<AnalyticsTracker> clockProvider,
      dagger.internal.Provider<SchedulerProvider2> paymentsProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.profileProvider = profileProvider;
    this.pricingProvider = pricingProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.riderRepositoryProvider = riderRepositoryProvider;
    this.clockProvider = clockProvider;
    this.paymentsProvider = paymentsProvider;
  }

  @Override
  public ViewModel get() {
    // The seven providers are asked left to right on every call, so each ViewModel gets new
    // dependency objects unless a provider itself shares them.
    return provide(module, managerProvider.get(), profileProvider.get(), pricingProvider.get(), vehicleRepositoryProvider.get(), riderRepositoryProvider.get(), clockProvider.get(), paymentsProvider.get());
  }

  public static ViewModelProviderFactory create(RalnoRioDetailsModule module,
      dagger.internal.Provider<MobileDataSource> managerProvider, dagger.internal.Provider<PhoneValidator> profileProvider,
      dagger.internal.Provider<StateWriter> pricingProvider, dagger.internal.Provider<RalnoRioSaver> vehicleRepositoryProvider,
      dagger.internal.Provider<UserStateProvider> riderRepositoryProvider, dagger.internal.Provider<AnalyticsTracker> clockProvider,
      dagger.internal.Provider<SchedulerProvider2> paymentsProvider) {
    // Creation only captures the providers; a provider field that is still null here would fail
    // only later, inside get().
    return new ViewModelProviderFactory(module, managerProvider, profileProvider, pricingProvider, vehicleRepositoryProvider, riderRepositoryProvider, clockProvider, paymentsProvider);
  }

  /**
   * Arguments go to provideRalnoRioViewModel in exactly this order. The StateWriter named
   * termsAndConditionsUseCase comes from getResultStateStore() through pricingProvider.
   */
  public static ViewModel provide(RalnoRioDetailsModule instance,
      MobileDataSource mobileDataSource, PhoneValidator phoneValidator, StateWriter termsAndConditionsUseCase,
      RalnoRioSaver ralnoRioSaver, UserStateProvider userStateProvider,
      AnalyticsTracker analyticsTracker, SchedulerProvider2 schedulerProvider) {
    return di.Preconditions2.checkProvidesReturn(instance.provideRalnoRioViewModel(mobileDataSource, phoneValidator, termsAndConditionsUseCase, ralnoRioSaver, userStateProvider, analyticsTracker, schedulerProvider));
  }
}
