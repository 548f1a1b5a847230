package com.cydaza.rider.presentation.ralnorio.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import app.authenticator2.MobileDataSource;
import app.authenticator2.UserStateProvider;
import app.state2.StateWriter;
import ralnorio.RalnoRioSaver;
import scheduling.SchedulerProvider2;
import validation.PhoneValidator;

/**
 * Provider form of the guest rider ViewModel. It holds the module and seven input providers.
 */
public final class ViewModelProviderFactory implements gg0.c_2<ViewModel> {
  public final RalnoRioDetailsModule module;

  public final gg0.f<MobileDataSource> managerProvider;

  public final gg0.f<PhoneValidator> profileProvider;

  public final gg0.f<StateWriter> pricingProvider;

  public final gg0.f<RalnoRioSaver> vehicleRepositoryProvider;

  public final gg0.f<UserStateProvider> riderRepositoryProvider;

  public final gg0.f<AnalyticsTracker> clockProvider;

  public final gg0.f<SchedulerProvider2> paymentsProvider;

  /**
   * Only stores the providers. None of them is read until get() runs.
   */
  public ViewModelProviderFactory(RalnoRioDetailsModule module,
      gg0.f<MobileDataSource> managerProvider, gg0.f<PhoneValidator> profileProvider,
      gg0.f<StateWriter> pricingProvider, gg0.f<RalnoRioSaver> vehicleRepositoryProvider,
      gg0.f<UserStateProvider> riderRepositoryProvider, gg0.f<AnalyticsTracker> clockProvider,
      gg0.f<SchedulerProvider2> paymentsProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.profileProvider = profileProvider;
    this.pricingProvider = pricingProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.riderRepositoryProvider = riderRepositoryProvider;
    this.clockProvider = clockProvider;
    this.paymentsProvider = paymentsProvider;
  }

  /**
   * All seven providers are read on every call, left to right in the order shown. Each call asks
   * the module for a view model again.
   */
  @Override
  public ViewModel get() {
    return provide(module, managerProvider.get(), profileProvider.get(), pricingProvider.get(), vehicleRepositoryProvider.get(), riderRepositoryProvider.get(), clockProvider.get(), paymentsProvider.get());
  }

  public static ViewModelProviderFactory create(RalnoRioDetailsModule module,
      gg0.f<MobileDataSource> managerProvider, gg0.f<PhoneValidator> profileProvider,
      gg0.f<StateWriter> pricingProvider, gg0.f<RalnoRioSaver> vehicleRepositoryProvider,
      gg0.f<UserStateProvider> riderRepositoryProvider, gg0.f<AnalyticsTracker> clockProvider,
      gg0.f<SchedulerProvider2> paymentsProvider) {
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
    return gg0.e_2.e(instance.provideRalnoRioViewModel(mobileDataSource, phoneValidator, termsAndConditionsUseCase, ralnoRioSaver, userStateProvider, analyticsTracker, schedulerProvider));
  }
}
