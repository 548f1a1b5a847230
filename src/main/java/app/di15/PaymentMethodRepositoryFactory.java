package app.di15;

import app.loyalty4.GetLoyaltyDetails;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import loyalty3.LoyaltyUseCase;

/**
 * Supplies GetLoyaltyDetails, built by LoyaltyModule.provideLoyaltyTier from a LoyaltyUseCase.
 */
public final class PaymentMethodRepositoryFactory implements c_2<GetLoyaltyDetails> {
  public final LoyaltyModule module;
  public final Provider<LoyaltyUseCase> requestProvider;

  public PaymentMethodRepositoryFactory(LoyaltyModule module,
      Provider<LoyaltyUseCase> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public GetLoyaltyDetails get() {
    // The use case is resolved on each call, so every get() calls the module again.
    return providePaymentMethodRepository(module, requestProvider.get());
  }

  public static PaymentMethodRepositoryFactory create(LoyaltyModule module,
      Provider<LoyaltyUseCase> requestProvider) {
    return new PaymentMethodRepositoryFactory(module, requestProvider);
  }

  public static GetLoyaltyDetails providePaymentMethodRepository(LoyaltyModule module,
      LoyaltyUseCase requestProvider) {
    return Preconditions2.checkProvidesReturn(module.provideLoyaltyTier(requestProvider));
  }
}
