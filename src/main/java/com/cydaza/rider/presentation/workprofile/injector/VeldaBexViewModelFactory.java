/*
 * Builds a ViewModel from a VeldaBexRepository, a VeldaBexProvider, a CurrentUserRepository, a
 * VeldaBexFormatter and a SchedulerProvider2 by calling ViewModelModule.provideVeldaBexViewModel.
 * The factory stores the module and five providers. get() resolves them in parameter order and
 * forwards to the static provide method, which makes the single module call and passes its result
 * through Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import presentation.workprofile.overview.VeldaBexFormatter;
import scheduling.SchedulerProvider2;
import userprofile.VeldaBexProvider;
import userprofile.VeldaBexRepository;

/**
 * Produces the reports-frequency view model. If VeldaBexRepositoryFactory supplies the
 * repository, the whole API chain, from environment and client down, must be bound.
 */
public final class VeldaBexViewModelFactory implements c_2<ViewModel> {
  public final ViewModelModule viewModelModule;

  /**
   * When this provider is VeldaBexRepositoryFactory, each resolution asks WorkProfileModule2 for a
   * repository again, unless the binding around it caches the result.
   */
  public final Provider<VeldaBexRepository> veldaBexRepositoryProvider;

  public final Provider<VeldaBexProvider> veldaBexProviderProvider;

  public final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public final Provider<VeldaBexFormatter> veldaBexFormatterProvider;

  /**
   * Yields a SchedulerProvider2 on get(); the same type is taken by the invoices, activation and
   * UpdateGalnoTroUseCase factories.
   */
  public final Provider<SchedulerProvider2> schedulerProvider;

  public VeldaBexViewModelFactory(ViewModelModule viewModelModule,
      Provider<VeldaBexRepository> veldaBexRepositoryProvider,
      Provider<VeldaBexProvider> veldaBexProviderProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<VeldaBexFormatter> veldaBexFormatterProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.viewModelModule = viewModelModule;
    this.veldaBexRepositoryProvider = veldaBexRepositoryProvider;
    this.veldaBexProviderProvider = veldaBexProviderProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.veldaBexFormatterProvider = veldaBexFormatterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ViewModel get() {
    // Resolution order is repository, VeldaBexProvider, user repository, formatter, then
    // scheduler. A failure in any of them prevents the module call, so no partly built view model
    // exists.
    return provideVeldaBexViewModel(viewModelModule, veldaBexRepositoryProvider.get(), veldaBexProviderProvider.get(), currentUserRepositoryProvider.get(), veldaBexFormatterProvider.get(), schedulerProvider.get());
  }

  public static VeldaBexViewModelFactory create(ViewModelModule viewModelModule,
      Provider<VeldaBexRepository> veldaBexRepositoryProvider,
      Provider<VeldaBexProvider> veldaBexProviderProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<VeldaBexFormatter> veldaBexFormatterProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    // Static twin of the constructor; it resolves no provider, so building the factory does not
    // touch the repository chain.
    return new VeldaBexViewModelFactory(viewModelModule, veldaBexRepositoryProvider, veldaBexProviderProvider, currentUserRepositoryProvider, veldaBexFormatterProvider, schedulerProvider);
  }

  /**
   * Order follows the module's provideVeldaBexViewModel. The repository and the
   * reports-frequency provider are different types, so swapping them does not compile.
   */
  public static ViewModel provideVeldaBexViewModel(ViewModelModule instance,
      VeldaBexRepository veldaBexRepository,
      VeldaBexProvider veldaBexProvider,
      CurrentUserRepository currentUserRepository,
      VeldaBexFormatter veldaBexFormatter, SchedulerProvider2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideVeldaBexViewModel(veldaBexRepository, veldaBexProvider, currentUserRepository, veldaBexFormatter, schedulerProvider));
  }
}
