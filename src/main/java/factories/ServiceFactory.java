/*
 * Supplies a HostEditor through NetworkModule's service method, using the HostsManager and
 * SchedulerProvider2 resolved from the two providers. The static provideService lets a caller that
 * already holds both values reach the module without creating a factory.
 */
package factories;

import admin.panel.HostEditor;
import admin2.HostsManager;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

public final class ServiceFactory implements Factory<HostEditor> {
  public final NetworkModule module;

  public final Provider<HostsManager> sessionProvider;

  public final Provider<SchedulerProvider2> configProvider;

  public ServiceFactory(NetworkModule module, Provider<HostsManager> sessionProvider,
      Provider<SchedulerProvider2> configProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public HostEditor get() {
    // Both providers are resolved on each call, session first and then config, before the module
    // runs.
    return provideService(module, sessionProvider.get(), configProvider.get());
  }

  public static ServiceFactory create(NetworkModule module,
      Provider<HostsManager> sessionProvider, Provider<SchedulerProvider2> configProvider) {
    return new ServiceFactory(module, sessionProvider, configProvider);
  }

  public static HostEditor provideService(NetworkModule module, HostsManager session,
      SchedulerProvider2 config) {
    // Null from service ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.service(session, config));
  }
}
