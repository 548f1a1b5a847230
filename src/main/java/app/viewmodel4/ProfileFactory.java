/*
 * Produces a StatusUseCase by resolving a BetaDistributionApi and a BetaRecordsStore from their
 * providers and passing both to the module's provideUpdateUseCase. The result goes through
 * Preconditions2.checkProvidesReturn. The static provide does the same for callers that already
 * hold both values, without providers.
 */
package app.viewmodel4;

import appdistribution.BetaDistributionApi;
import appdistribution.BetaRecordsStore;
import appdistribution.StatusUseCase;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ProfileFactory implements c_2<StatusUseCase> {
  public final AppUpdateModule module;
  public final Provider<BetaDistributionApi> firstProvider;
  public final Provider<BetaRecordsStore> secondProvider;

  public ProfileFactory(
      AppUpdateModule module,
      Provider<BetaDistributionApi> firstProvider,
      Provider<BetaRecordsStore> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProfileFactory create(
      AppUpdateModule module,
      Provider<BetaDistributionApi> firstProvider,
      Provider<BetaRecordsStore> secondProvider) {
    return new ProfileFactory(module, firstProvider, secondProvider);
  }

  public static StatusUseCase provide(
      AppUpdateModule instance, BetaDistributionApi first, BetaRecordsStore second) {
    return Preconditions2.checkProvidesReturn(instance.provideUpdateUseCase(first, second));
  }

  @Override
  public StatusUseCase get() {
    // Both providers are resolved on every call, first before second, and nothing is kept between
    // calls.
    return provide(module, firstProvider.get(), secondProvider.get());
  }
}
