/*
 * Builds an IsLoyaltyAvailable from a LoyaltyUseCase and a RemoteSettingsReader through
 * LoyaltyModule.provideLoyaltyAvailable. SecondRepositoryFactory takes this type as its first
 * dependency.
 */
package app.di15;

import app.loyalty4.IsLoyaltyAvailable;
import app.remotesettings2.RemoteSettingsReader;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import loyalty3.LoyaltyUseCase;

public final class RepositoryFactory implements c_2<IsLoyaltyAvailable> {
  public final LoyaltyModule module;

  /**
   * Supplies the LoyaltyUseCase, the same type FifthRepositoryFactory and SecondRepositoryFactory
   * consume.
   */
  public final Provider<LoyaltyUseCase> firstProvider;

  /**
   * Supplies the RemoteSettingsReader, queried after the use case.
   */
  public final Provider<RemoteSettingsReader> secondProvider;

  public RepositoryFactory(LoyaltyModule module, Provider<LoyaltyUseCase> firstProvider,
      Provider<RemoteSettingsReader> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public IsLoyaltyAvailable get() {
    // Both providers are fetched anew on each call. The factory keeps no built instance.
    return provide(module, firstProvider.get(), secondProvider.get());
  }

  public static RepositoryFactory create(LoyaltyModule module,
      Provider<LoyaltyUseCase> firstProvider, Provider<RemoteSettingsReader> secondProvider) {
    return new RepositoryFactory(module, firstProvider, secondProvider);
  }

  public static IsLoyaltyAvailable provide(LoyaltyModule instance, LoyaltyUseCase loyaltyUseCase,
      RemoteSettingsReader remoteSettingsReader) {
    // The module's result passes through Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideLoyaltyAvailable(loyaltyUseCase, remoteSettingsReader));
  }
}
