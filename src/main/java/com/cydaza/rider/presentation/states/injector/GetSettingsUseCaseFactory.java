/*
 * Uses di.Factory and dagger.internal.Preconditions rather than c_2 and Preconditions2. The shape
 * is otherwise the same: a stored module and provider feed a static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import promotion.badge.VelroZaRepository;
import promotion.badge.VelroZaUseCase;

/**
 * Builds the VelroZaUseCase through SettingsModule.provideSettingsRepository from a
 * VelroZaRepository: the use-case step of the settings chain in DaggerJourneyBaseActivityComponent.
 */
public final class GetSettingsUseCaseFactory implements Factory<VelroZaUseCase> {
  public final SettingsModule module;

  /**
   * Supplies the VelroZaRepository, the type that VelroZaRepositoryFactory produces from the same
   * SettingsModule.
   */
  public final Provider<VelroZaRepository> firstDependencyProvider;

  public GetSettingsUseCaseFactory(SettingsModule module,
      Provider<VelroZaRepository> firstDependencyProvider) {
    this.module = module;
    this.firstDependencyProvider = firstDependencyProvider;
  }

  public static GetSettingsUseCaseFactory create(SettingsModule module,
      Provider<VelroZaRepository> firstDependencyProvider) {
    return new GetSettingsUseCaseFactory(module, firstDependencyProvider);
  }

  public static VelroZaUseCase provide(SettingsModule module,
      VelroZaRepository velroZaRepository) {
    // checkNotNullFromProvides throws a NullPointerException if provideSettingsRepository returns
    // null, so a null use case never leaves this method.
    return Preconditions.checkNotNullFromProvides(module.provideSettingsRepository(velroZaRepository));
  }

  @Override
  public VelroZaUseCase get() {
    return provide(module, firstDependencyProvider.get());
  }
}
