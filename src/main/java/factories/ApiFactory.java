/*
 * Supplies a HostSearcher by resolving a HostsManager and a SchedulerProvider2 from providers and
 * passing both to NetworkModule's api method. It has the same inputs and shape as
 * RepositoryFactory, ServiceFactory and SessionFactory; only the module method called and the
 * returned type differ.
 */
package factories;

import admin.panel.HostSearcher;
import admin2.HostsManager;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

public final class ApiFactory implements Factory<HostSearcher> {
  public final NetworkModule module;

  public final Provider<HostsManager> sessionProvider;

  public final Provider<SchedulerProvider2> configProvider;

  public ApiFactory(NetworkModule module, Provider<HostsManager> sessionProvider,
      Provider<SchedulerProvider2> configProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public HostSearcher get() {
    // Both providers are resolved on every get, so reuse of the session or scheduler depends on
    // how those providers are built.
    return provideApi(module, sessionProvider.get(), configProvider.get());
  }

  public static ApiFactory create(NetworkModule module,
      Provider<HostsManager> sessionProvider, Provider<SchedulerProvider2> configProvider) {
    return new ApiFactory(module, sessionProvider, configProvider);
  }

  public static HostSearcher provideApi(NetworkModule module, HostsManager session,
      SchedulerProvider2 config) {
    return Preconditions.checkNotNullFromProvides(module.api(session, config));
  }
}
