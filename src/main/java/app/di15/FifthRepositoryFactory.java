/*
 * Builds a LoyaltyProgressEntrySink from a LoyaltyUseCase through
 * LoyaltyModule.provideLoyaltyNotices, once per get call.
 */
package app.di15;

import app.loyalty4.LoyaltyProgressEntrySink;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import loyalty3.LoyaltyUseCase;

public final class FifthRepositoryFactory implements c_2<LoyaltyProgressEntrySink> {
  public final LoyaltyModule module;

  /**
   * Supplies the LoyaltyUseCase. RepositoryFactory and SecondRepositoryFactory also take a
   * provider of this same type.
   */
  public final Provider<LoyaltyUseCase> firstProvider;

  public FifthRepositoryFactory(LoyaltyModule module, Provider<LoyaltyUseCase> firstProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
  }

  @Override
  public LoyaltyProgressEntrySink get() {
    return provide(module, firstProvider.get());
  }

  public static FifthRepositoryFactory create(LoyaltyModule module,
      Provider<LoyaltyUseCase> firstProvider) {
    return new FifthRepositoryFactory(module, firstProvider);
  }

  public static LoyaltyProgressEntrySink provide(LoyaltyModule instance,
      LoyaltyUseCase loyaltyUseCase) {
    // The module's return value goes through Preconditions2.checkProvidesReturn before it reaches
    // the caller.
    return Preconditions2.checkProvidesReturn(instance.provideLoyaltyNotices(loyaltyUseCase));
  }
}
