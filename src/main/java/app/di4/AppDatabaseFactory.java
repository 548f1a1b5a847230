/*
 * Builds a HermesClientProvider from CoreModule using an Application, an Environment2 and a
 * RemoteSettingsReader. The three inputs are held as providers and read only when get runs. They
 * are then handed to the static proxyProvideAppDatabase, which calls the module's
 * provideHermesClient and passes the result through Preconditions2.checkProvidesReturn.
 */
package app.di4;

import android.app.Application;

import app.environment2.Environment2;
import app.remotesettings2.RemoteSettingsReader;
import app.telnotix.HermesClientProvider;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class AppDatabaseFactory implements c_2<HermesClientProvider> {
  public final CoreModule module;

  public final Provider<Application> applicationProvider;

  /**
   * Supplies the Environment2, the second argument to provideHermesClient.
   */
  public final Provider<Environment2> apiClientProvider;

  /**
   * Supplies the RemoteSettingsReader, the third argument to provideHermesClient.
   */
  public final Provider<RemoteSettingsReader> preferencesProvider;

  public AppDatabaseFactory(CoreModule module, Provider<Application> applicationProvider,
      Provider<Environment2> apiClientProvider,
      Provider<RemoteSettingsReader> preferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiClientProvider = apiClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HermesClientProvider get() {
    // Nothing is cached here: every call to get asks each provider again and calls the module
    // method again.
    return proxyProvideAppDatabase(module, applicationProvider.get(), apiClientProvider.get(), preferencesProvider.get());
  }

  public static AppDatabaseFactory create(CoreModule module,
      Provider<Application> applicationProvider, Provider<Environment2> apiClientProvider,
      Provider<RemoteSettingsReader> preferencesProvider) {
    return new AppDatabaseFactory(module, applicationProvider, apiClientProvider, preferencesProvider);
  }

  public static HermesClientProvider proxyProvideAppDatabase(CoreModule instance, Application application,
      Environment2 apiClient, RemoteSettingsReader preferences) {
    return Preconditions2.checkProvidesReturn(instance.provideHermesClient(application, apiClient, preferences));
  }
}
