package app.di15;

import app.loyalty4.IsLoyaltyAvailable;
import app.loyalty4.LoyaltyLevelSource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import loyalty3.LoyaltyUseCase;

/**
 * Supplies LoyaltyLevelSource, built by provideGetLoyaltyLevel from an IsLoyaltyAvailable and a
 * LoyaltyUseCase.
 */
public final class PaymentProcessorFactory implements c_2<LoyaltyLevelSource> {
  public final LoyaltyModule module;
  public final Provider<IsLoyaltyAvailable> processorProvider;
  public final Provider<LoyaltyUseCase> requestProvider;

  public PaymentProcessorFactory(LoyaltyModule module,
      Provider<IsLoyaltyAvailable> processorProvider,
      Provider<LoyaltyUseCase> requestProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public LoyaltyLevelSource get() {
    // IsLoyaltyAvailable is resolved first. If it throws, the use case is never requested. Both
    // are fetched on every call.
    return providePaymentProcessor(module, processorProvider.get(), requestProvider.get());
  }

  public static PaymentProcessorFactory create(LoyaltyModule module,
      Provider<IsLoyaltyAvailable> processorProvider,
      Provider<LoyaltyUseCase> requestProvider) {
    return new PaymentProcessorFactory(module, processorProvider, requestProvider);
  }

  public static LoyaltyLevelSource providePaymentProcessor(LoyaltyModule module,
      IsLoyaltyAvailable processorProvider, LoyaltyUseCase requestProvider) {
    return Preconditions2.checkProvidesReturn(module.provideGetLoyaltyLevel(processorProvider, requestProvider));
  }
}
