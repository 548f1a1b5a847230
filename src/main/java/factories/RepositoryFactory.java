/*
 * Supplies a GetHostsAction by resolving a HostsManager and a SchedulerProvider2 and passing them
 * to NetworkModule's repository method. Nothing is cached here: each get resolves both providers
 * and calls the module again.
 */
package factories;

import admin.panel.GetHostsAction;
import admin2.HostsManager;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

public final class RepositoryFactory implements Factory<GetHostsAction> {
  public final NetworkModule module;

  public final Provider<HostsManager> sessionProvider;

  public final Provider<SchedulerProvider2> configProvider;

  public RepositoryFactory(NetworkModule module,
      Provider<HostsManager> sessionProvider, Provider<SchedulerProvider2> configProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public GetHostsAction get() {
    // The session is resolved before the scheduler.
    return provideRepository(module, sessionProvider.get(), configProvider.get());
  }

  public static RepositoryFactory create(NetworkModule module,
      Provider<HostsManager> sessionProvider, Provider<SchedulerProvider2> configProvider) {
    return new RepositoryFactory(module, sessionProvider, configProvider);
  }

  public static GetHostsAction provideRepository(NetworkModule module,
      HostsManager session, SchedulerProvider2 config) {
    // If repository returns null, checkNotNullFromProvides throws a NullPointerException, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(module.repository(session, config));
  }
}
