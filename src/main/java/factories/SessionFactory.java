/*
 * Supplies a HostListSource by passing a HostsManager and a SchedulerProvider2, resolved from its
 * providers, to NetworkModule's session method. create and the constructor only store references,
 * so neither provider is touched until get runs.
 */
package factories;

import admin.panel.HostListSource;
import admin2.HostsManager;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

public final class SessionFactory implements Factory<HostListSource> {
  public final NetworkModule module;

  public final Provider<HostsManager> sessionProvider;

  public final Provider<SchedulerProvider2> configProvider;

  public SessionFactory(NetworkModule module,
      Provider<HostsManager> sessionProvider, Provider<SchedulerProvider2> configProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public HostListSource get() {
    // Each get resolves both providers again and calls session anew, so any sharing must come from
    // a wrapper such as DoubleCheck.
    return provideSession(module, sessionProvider.get(), configProvider.get());
  }

  public static SessionFactory create(NetworkModule module,
      Provider<HostsManager> sessionProvider, Provider<SchedulerProvider2> configProvider) {
    return new SessionFactory(module, sessionProvider, configProvider);
  }

  public static HostListSource provideSession(NetworkModule module, HostsManager session,
      SchedulerProvider2 config) {
    // Null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.session(session, config));
  }
}
