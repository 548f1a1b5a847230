/*
 * Sits between JourneyResourcesModule and the promotionStore slot of CheckoutViewModelFactory,
 * which takes the IxroDor this class yields. get() resolves both providers each time, and the
 * static provide makes the module call.
 */
package app.di.modules3;

import app.user3.UserRepository;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import ixrodor.IxroDor;
import ixrodor.IxroDorSource;

/**
 * Supplies IxroDor from provideRefinementsUseCase, built from a
 * IxroDorSource and a UserRepository.
 */
public final class PaymentMethodFactory implements Factory<IxroDor> {
  /**
   * The module whose provideRefinementsUseCase does the work. It is held directly, not through a
   * Provider.
   */
  public final JourneyResourcesModule module;

  /**
   * paymentSource is the IxroDorSource and scheduler the UserRepository; nothing here
   * handles payment methods.
   */
  public final Provider<IxroDorSource> paymentSource;

  /**
   * Supplies the UserRepository, the second argument to provideRefinementsUseCase.
   */
  public final Provider<UserRepository> scheduler;

  public PaymentMethodFactory(
      JourneyResourcesModule module,
      Provider<IxroDorSource> paymentSource,
      Provider<UserRepository> scheduler) {
    this.module = module;
    this.paymentSource = paymentSource;
    this.scheduler = scheduler;
  }

  @Override
  public IxroDor get() {
    // Resolves the source before the repository, on every call.
    return provide(module, paymentSource.get(), scheduler.get());
  }

  public static PaymentMethodFactory create(
      JourneyResourcesModule module,
      Provider<IxroDorSource> paymentSource,
      Provider<UserRepository> scheduler) {
    return new PaymentMethodFactory(module, paymentSource, scheduler);
  }

  public static IxroDor provide(
      JourneyResourcesModule instance,
      IxroDorSource paymentSource,
      UserRepository scheduler) {
    // Arguments go in the order provideRefinementsUseCase declares them: source, then repository.
    return Preconditions.e(instance.provideRefinementsUseCase(paymentSource, scheduler));
  }
}
