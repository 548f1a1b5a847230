/*
 * Builds an EvdaVelListenerRegistrar through VoiceModule.provideVoiceService from an
 * EvdaVelHandler, the type DatabaseDaoFactory supplies. The static proxy makes the module call and
 * returns the result through Preconditions2.checkProvidesReturn.
 */
package app.di4;

import app.chat.EvdaVelListenerRegistrar;
import app.telnotix.EvdaVelHandler;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class DatabaseServiceFactory implements c_2<EvdaVelListenerRegistrar> {
  public final VoiceModule module;

  /**
   * Supplies the EvdaVelHandler that the module receives as its client argument.
   */
  public final Provider<EvdaVelHandler> daoProvider;

  public DatabaseServiceFactory(VoiceModule module, Provider<EvdaVelHandler> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public EvdaVelListenerRegistrar get() {
    // Calls daoProvider.get every time, so this factory caches nothing between calls.
    return proxyProvideDatabaseService(module, daoProvider.get());
  }

  public static DatabaseServiceFactory create(VoiceModule module,
      Provider<EvdaVelHandler> daoProvider) {
    return new DatabaseServiceFactory(module, daoProvider);
  }

  public static EvdaVelListenerRegistrar proxyProvideDatabaseService(VoiceModule instance,
      EvdaVelHandler client) {
    return Preconditions2.checkProvidesReturn(instance.provideVoiceService(client));
  }
}
