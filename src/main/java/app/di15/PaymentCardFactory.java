package app.di15;

import app.loyalty4.LoyaltyProgressSource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import loyalty3.LoyaltyUseCase;

/**
 * Supplies LoyaltyProgressSource, built by provideLoyaltyPoints from a LoyaltyUseCase.
 */
public final class PaymentCardFactory implements c_2<LoyaltyProgressSource> {
  public final LoyaltyModule module;
  public final Provider<LoyaltyUseCase> requestProvider;

  public PaymentCardFactory(LoyaltyModule module,
      Provider<LoyaltyUseCase> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public LoyaltyProgressSource get() {
    // The use case is resolved per call, so each get() calls the module again.
    return providePaymentCard(module, requestProvider.get());
  }

  public static PaymentCardFactory create(LoyaltyModule module,
      Provider<LoyaltyUseCase> requestProvider) {
    return new PaymentCardFactory(module, requestProvider);
  }

  public static LoyaltyProgressSource providePaymentCard(LoyaltyModule module,
      LoyaltyUseCase requestProvider) {
    return Preconditions2.checkProvidesReturn(module.provideLoyaltyPoints(requestProvider));
  }
}
