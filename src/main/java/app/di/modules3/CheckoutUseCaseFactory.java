/*
 * Produces a CheckoutRepository from JourneyResourcesModule.provideCheckoutUseCase, given a
 * CheckoutResource and a UserRepository. It follows CheckoutConfigRepositoryFactory, whose output
 * type is its first input.
 */
package app.di.modules3;

import app.user3.UserRepository;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import checkout4.CheckoutRepository;
import checkout4.CheckoutResource;

public final class CheckoutUseCaseFactory implements Factory<CheckoutRepository> {
  /**
   * Unlike the other checkout factories, this one calls JourneyResourcesModule rather than
   * CheckoutModule2.
   */
  public final JourneyResourcesModule module;

  public final Provider<CheckoutResource> configRepository;

  /**
   * Supplies the UserRepository, the second module argument, despite the field name.
   */
  public final Provider<UserRepository> scheduler;

  public CheckoutUseCaseFactory(
      JourneyResourcesModule module,
      Provider<CheckoutResource> configRepository,
      Provider<UserRepository> scheduler) {
    this.module = module;
    this.configRepository = configRepository;
    this.scheduler = scheduler;
  }

  @Override
  public CheckoutRepository get() {
    return provide(module, configRepository.get(), scheduler.get());
  }

  public static CheckoutUseCaseFactory create(
      JourneyResourcesModule module,
      Provider<CheckoutResource> configRepository,
      Provider<UserRepository> scheduler) {
    return new CheckoutUseCaseFactory(module, configRepository, scheduler);
  }

  public static CheckoutRepository provide(
      JourneyResourcesModule instance,
      CheckoutResource configRepository,
      UserRepository scheduler) {
    // Passes the resource first and the user repository second, matching provideCheckoutUseCase.
    return Preconditions.e(instance.provideCheckoutUseCase(configRepository, scheduler));
  }
}
