/*
 * Builds a ChallengeProvider from a ChallengeSolver, a Clock2 and a RemoteSettingsReader. Each of
 * them sits behind a Provider, so it is fetched only when get() runs, not when the factory is
 * constructed. The static provideChallengeProvider is the only route to the module; get() resolves
 * the providers and delegates to it. Callers that already hold the three instances can skip the
 * providers.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import auth4.ChallengeProvider;
import auth4.ChallengeSolver;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.remotesettings2.RemoteSettingsReader;
import app.injection.Clock2;

public final class ChallengeProviderFactory implements c_2<ChallengeProvider> {
  public final AuthenticatorCoreModule module;

  public final Provider<ChallengeSolver> challengeSolverProvider;

  public final Provider<Clock2> clockProvider;

  public final Provider<RemoteSettingsReader> remoteSettingsReaderProvider;

  public ChallengeProviderFactory(AuthenticatorCoreModule module,
      Provider<ChallengeSolver> challengeSolverProvider, Provider<Clock2> clockProvider,
      Provider<RemoteSettingsReader> remoteSettingsReaderProvider) {
    this.module = module;
    this.challengeSolverProvider = challengeSolverProvider;
    this.clockProvider = clockProvider;
    this.remoteSettingsReaderProvider = remoteSettingsReaderProvider;
  }

  public static ChallengeProviderFactory create(AuthenticatorCoreModule module,
      Provider<ChallengeSolver> challengeSolverProvider, Provider<Clock2> clockProvider,
      Provider<RemoteSettingsReader> remoteSettingsReaderProvider) {
    return new ChallengeProviderFactory(module, challengeSolverProvider, clockProvider, remoteSettingsReaderProvider);
  }

  public static ChallengeProvider provideChallengeProvider(AuthenticatorCoreModule module,
      ChallengeSolver challengeSolver, Clock2 clock, RemoteSettingsReader remoteSettingsReader) {
    return Preconditions2.checkProvidesReturn(module.provideChallengeProvider(challengeSolver, clock, remoteSettingsReader));
  }

  /**
   * Java evaluates arguments left to right, so the solver is resolved first, then the clock, then
   * the settings reader. If an earlier provider throws, the later ones are never asked.
   */
  @Override
  public ChallengeProvider get() {
    return provideChallengeProvider(module, challengeSolverProvider.get(), clockProvider.get(), remoteSettingsReaderProvider.get());
  }
}
